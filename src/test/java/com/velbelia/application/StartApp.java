/*
 * Drives the three wrapper singletons in one pass with IDs read from system properties. It shows
 * and hides a top banner, plays two videos and makes two coin requests, then loads a Chartboost
 * interstitial, shows it and closes it with the back key. It asserts nothing: results appear only
 * in the printed child counts and in the log, which ShadowLog writes to standard output.
 */
package com.velbelia.application;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.ViewGroup;

import com.belretix.knightsolitairefree.R;
import com.velbelia.modules.AdColonyWrapper;
import com.velbelia.modules.AdInterface.BannerType;
import com.velbelia.modules.AdMobWrapper;
import com.velbelia.modules.ChartboostWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric and plays the game's part with the IDs given as -D properties.
 * Left out of the default test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        MainActivity lActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The installer's part: the permissions that the manifest asks for.
        shadowOf(lActivity.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);

        AdMobWrapper lAdMob = AdMobWrapper.getInstance();
        AdColonyWrapper lAdColony = AdColonyWrapper.getInstance();
        ChartboostWrapper lChartboost = ChartboostWrapper.getInstance();
        // System.getProperty gives null when a -D property is unset, and that null is passed on to
        // initialize as it is.
        lAdMob.initialize(lActivity, System.getProperty("admob.unit"));
        lAdColony.initialize(lActivity, System.getProperty("adcolony.app"), System.getProperty("adcolony.zone"));
        lChartboost.initialize(lActivity, System.getProperty("chartboost.app"),
                System.getProperty("chartboost.signature"));

        ViewGroup lMainAd = lActivity.findViewById(R.id.mainAd);
        lAdMob.loadBanner(BannerType.TOP, "");
        lAdMob.showBanner(BannerType.TOP, "");
        System.out.println("Views in mainAd after showBanner: " + lMainAd.getChildCount());
        lAdMob.hideBanner(BannerType.TOP, "");
        System.out.println("Views in mainAd after hideBanner: " + lMainAd.getChildCount());

        lAdColony.loadVideo();
        lAdColony.showVideo();
        lAdColony.showVideo();
        lAdColony.requestCoins();
        lAdColony.requestCoins();

        // Falls back to an empty location; ChartboostWrapperTest shows an empty location answered
        // as Default.
        String lLocation = System.getProperty("chartboost.location", "");
        lChartboost.loadBanner(BannerType.FULLSCREEN, lLocation);
        // Runs the tasks posted to the main looper, where the cache answer arrives, so showBanner
        // finds the interstitial cached.
        shadowOf(Looper.getMainLooper()).idle();
        lChartboost.showBanner(BannerType.FULLSCREEN, lLocation);
        // Expected to close the shown interstitial rather than finish the activity, as
        // ChartboostWrapperTest checks.
        lActivity.onBackPressed();
    }
}
