/*
 * Checks ChartboostWrapper's interstitial path and supplies told(), which the other module tests
 * use to read what was logged under the Native tag. A load answers only after the main looper
 * runs, and a second load while one is pending is dropped. A cached location answers at once, and
 * an empty location is reported as Default. Showing and then the back key open and close the ad,
 * while GLSurfaceView.mIsAdShown follows its state.
 */
package com.velbelia.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.velbelia.application.GLSurfaceView;
import com.velbelia.application.MainActivity;
import com.velbelia.modules.AdInterface.BannerType;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartboostWrapperTest {

    /**
     * What the game was told since the last call.
     */
    static List<String> told() {
        // Collects the messages in log order, then clears the whole ShadowLog, other tags
        // included, so the next call starts empty.
        List<String> lTold = ShadowLog.getLogsForTag("Native").stream()
                .map(lItem -> lItem.msg).collect(Collectors.toList());
        ShadowLog.clear();
        return lTold;
    }

    @Test
    public void interstitialIsLoadedShownAndClosedByTheBackKey() {
        MainActivity lActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(lActivity.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        ChartboostWrapper lChartboost = ChartboostWrapper.getInstance();
        assertTrue(lChartboost.initialize(lActivity, "app", "signature"));

        lChartboost.loadBanner(BannerType.FULLSCREEN, "Level");
        // Ignored while the first load is pending.
        lChartboost.loadBanner(BannerType.FULLSCREEN, "Other");
        assertEquals(List.of(), told());
        // Runs the posted cache callback; without this step the response never arrives.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdResponse(Chartboost, 2, true, Level)"), told());
        // Already cached: answered at once.
        lChartboost.loadBanner(BannerType.FULLSCREEN, "Level");
        assertEquals(List.of("onAdResponse(Chartboost, 2, true, Level)"), told());
        lChartboost.loadBanner(BannerType.FULLSCREEN, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdResponse(Chartboost, 2, true, Default)"), told());

        lChartboost.showBanner(BannerType.FULLSCREEN, "Level");
        assertTrue(GLSurfaceView.mIsAdShown);
        lActivity.onBackPressed();
        // The wrapper took the back key, so the activity must not finish.
        assertFalse(lActivity.isFinishing());
        assertFalse(GLSurfaceView.mIsAdShown);
        assertEquals(List.of("onAdDidOpen(Chartboost)", "onAdDidClose(Chartboost)"), told());
    }
}
