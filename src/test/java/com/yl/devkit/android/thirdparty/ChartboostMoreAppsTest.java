/*
 * Exercises the Chartboost wrapper's more-apps calls directly. Without the network permissions,
 * initialize and caching fail. A cached location is reported once and then answered at once. While
 * the activity is stopped, has, show and cache all return false. Events are captured by a dynamic
 * proxy that records each ChartboostListener call, so the expected list fixes both their order and
 * their count.
 */
package com.yl.devkit.android.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.velbelia.application.MainActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChartboostMoreAppsTest {

    @Test
    public void moreAppsAreCachedAndShownWhileStarted() {
        ActivityController<MainActivity> lController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity lActivity = lController.get();
        Chartboost lChartboost = Chartboost.getInstance();
        // Without the permissions nothing starts.
        assertFalse(lChartboost.initialize(lActivity, "app", "signature"));
        assertFalse(lChartboost.cacheMoreApps("More"));

        shadowOf(lActivity.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        assertTrue(lChartboost.initialize(lActivity, "app", "signature"));
        List<String> lHeard = new ArrayList<>();
        lChartboost.setListener((ChartboostListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ChartboostListener.class },
                (lProxy, lMethod, lArgs) -> {
                    // Each call is recorded as its name plus Arrays.toString of its arguments, for
                    // example onMoreAppsCached[true, More].
                    lHeard.add(lMethod.getName() + Arrays.toString(lArgs));
                    return null;
                }));

        assertTrue(lChartboost.cacheMoreApps("More"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lChartboost.hasMoreApps("More"));
        // Already cached: answered at once.
        assertTrue(lChartboost.cacheMoreApps("More"));

        lController.pause().stop();
        assertFalse(lChartboost.hasMoreApps("More"));
        assertFalse(lChartboost.showMoreApps("More"));
        assertFalse(lChartboost.cacheMoreApps("Other"));
        lController.start().resume();
        // Show succeeds again after resume, because the location cached before the stop is
        // expected to still be held.
        assertTrue(lChartboost.showMoreApps("More"));
        shadowOf(Looper.getMainLooper()).idle();
        // Two cached events are expected: one from the first cache once the looper idles and one
        // from the repeat answered at once. The show then adds onMoreAppsShown.
        assertEquals(List.of("onMoreAppsCached[true, More]", "onMoreAppsCached[true, More]",
                "onMoreAppsShown[More]"), lHeard);

        assertTrue(lChartboost.release());
        assertFalse(lChartboost.isInitialized());
    }
}
