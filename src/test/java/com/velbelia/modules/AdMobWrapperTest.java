/*
 * Checks AdMobWrapper through the Native log and the mainAd layout. Calls before initialize log
 * nothing, and each banner type gets its own response. Showing twice adds a single AdView, and
 * hiding removes it. A banner still shown when the activity is recreated must appear in the new
 * layout as a new view, with the old one detached.
 */
package com.velbelia.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.belretix.knightsolitairefree.R;
import com.google.android.gms.ads.AdView;
import com.velbelia.application.MainActivity;
import com.velbelia.modules.AdInterface.BannerType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdMobWrapperTest {

    @Test
    public void bannerIsShownInMainAd() {
        ActivityController<MainActivity> lController = Robolectric.buildActivity(MainActivity.class).setup();
        AdMobWrapper lAdMob = AdMobWrapper.getInstance();
        lAdMob.loadBanner(BannerType.TOP, "");
        assertEquals(List.of(), ChartboostWrapperTest.told());

        assertTrue(lAdMob.initialize(lController.get(), "unit"));
        // Expected to fail even when a different unit ID is given.
        assertFalse(lAdMob.initialize(lController.get(), "other"));
        lAdMob.loadBanner(BannerType.BOTTOM, "");
        lAdMob.loadBanner(BannerType.TOP, "");
        lAdMob.loadBanner(BannerType.FULLSCREEN, "");
        assertEquals(List.of("onAdResponse(AdMob, 0, true, )", "onAdResponse(AdMob, 1, true, )",
                "onAdResponse(AdMob, 2, true, )"), ChartboostWrapperTest.told());

        RelativeLayout lMainAd = lController.get().findViewById(R.id.mainAd);
        lAdMob.showBanner(BannerType.TOP, "");
        // The repeated showBanner must not add a second view, so exactly one child is expected.
        lAdMob.showBanner(BannerType.TOP, "");
        assertEquals(1, lMainAd.getChildCount());
        assertTrue(lMainAd.getChildAt(0) instanceof AdView);
        lAdMob.hideBanner(BannerType.TOP, "");
        assertEquals(0, lMainAd.getChildCount());

        // A banner shown stays shown in the activity made again.
        lAdMob.showBanner(BannerType.TOP, "");
        View lOldAdView = lMainAd.getChildAt(0);
        // recreate destroys this activity and builds a new one with a new layout, so the wrapper
        // has to move its banner into the new mainAd.
        lController.recreate();
        RelativeLayout lNewMainAd = lController.get().findViewById(R.id.mainAd);
        assertEquals(1, lNewMainAd.getChildCount());
        assertTrue(lNewMainAd.getChildAt(0) instanceof AdView);
        // A fresh AdView is expected in the new layout, and the old one must be detached rather
        // than left in the destroyed layout.
        assertNotSame(lOldAdView, lNewMainAd.getChildAt(0));
        assertNull(lOldAdView.getParent());
    }
}
