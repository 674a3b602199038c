/*
 * Adapts the third-party Chartboost singleton to the app's ad module interface and serves banner
 * requests with its interstitials. Lifecycle and back-button calls are passed straight to the
 * library. loadBanner asks the library to cache an interstitial and sets mIsBannerRequested. The
 * listener's cached callback then sends one response to Native as type 2 and clears the flag, so
 * only caches this wrapper asked for are reported. The shown and hidden callbacks set the static
 * GLSurfaceView.mIsAdShown flag and tell Native the ad opened or closed.
 */
package com.velbelia.modules;

import android.app.Activity;
import android.os.Bundle;

import com.velbelia.application.GLSurfaceView;
import com.velbelia.application.Log;
import com.velbelia.application.Native;
import com.yl.devkit.android.thirdparty.Chartboost;
import com.yl.devkit.android.thirdparty.ChartboostListener;

import junit.framework.Assert;

public class ChartboostWrapper extends Module implements AdInterface {

    public static final String NAME = "Chartboost";
    private static final String TAG = "ChartboostWrapper";

    private static ChartboostWrapper mInstance;
    private Chartboost mChartboost;

    /**
     * Creates the instance on first call and returns that same object on every later call.
     */
    public static ChartboostWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new ChartboostWrapper();
        }

        return mInstance;
    }

    private ChartboostWrapper() {
        mChartboost = Chartboost.getInstance();
        mChartboost.setListener(new ChartboostListener() {

            @Override
            public void onMoreAppsShown(String location) {}

            @Override
            public void onMoreAppsHidden(String location) {}

            @Override
            public void onMoreAppsClosed(String location) {}

            @Override
            public void onMoreAppsClicked(String location) {}

            @Override
            public void onMoreAppsCached(boolean result, String location) {}

            @Override
            public void onInterstitialShown(String location) {
                Log.d(TAG, "onInterstitialShown()\n  location: " + location);
                // Written here on show and on hide; this class never reads it.
                GLSurfaceView.mIsAdShown = true;
                Native.onAdDidOpen(NAME);
            }

            @Override
            public void onInterstitialHidden(String location) {
                Log.d(TAG, "onInterstitialHidden()\n  location: " + location);
                GLSurfaceView.mIsAdShown = false;
                Native.onAdDidClose(NAME);
            }

            @Override
            public void onInterstitialClosed(String location) {}

            @Override
            public void onInterstitialClicked(String location) {}

            @Override
            public void onInterstitialCached(boolean result, String location) {
                // Caches not started by loadBanner are ignored, so Native gets at most one
                // response for each request.
                if (mIsBannerRequested) {
                    Log.d(TAG, "onInterstitialCached()"
                          + "\n  result: " + result
                          + "\n  location: " + location);
                    mIsBannerRequested = false;
                    // Type 2 is the same code AdMobWrapper sends for FULLSCREEN; the library's
                    // result and location are passed through unchanged.
                    Native.onAdResponse(NAME, 2, result, location);
                }
            }

        });

        // Instance variables
        mIsBannerRequested = false;
    }

    // Activity callbacks

    @Override
    public boolean onBackPressed() {
        // Returns the library's answer unchanged, letting it decide whether the back press counts
        // as handled.
        return mChartboost.onBackPressed();
    }

    @Override
    public void onCreate(final Activity activity, final Bundle savedInstanceState) {
        Assert.assertNotNull(activity);
        mChartboost.onCreate(activity, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mChartboost.onDestroy();
    }

    @Override
    public void onPause() {
        mChartboost.onPause();
    }

    @Override
    public void onResume() {
        mChartboost.onResume();
    }

    @Override
    public void onStart() {
        mChartboost.onStart();
    }

    @Override
    public void onStop() {
        mChartboost.onStop();
    }

    // AdInterface

    @Override
    public void loadBanner(final BannerType bannerType, final String location) {
        Log.i(TAG, "loadBanner()"
              + "\n  bannerType: " + bannerType.name()
              + "\n  parameter: " + location);

        // While a request is still waiting for its cached callback, further loads are no-ops and
        // start no extra cache.
        if (!mIsBannerRequested) {
            // Set before the cache call, which answers at once when the ad is already cached.
            mIsBannerRequested = true;
            // An empty location is passed to the library as null; a null location is not allowed,
            // because isEmpty would throw.
            if (location.isEmpty()) {
                mChartboost.cacheInterstitial(null);
            } else {
                mChartboost.cacheInterstitial(location);
            }
        }
    }

    @Override
    public void showBanner(final BannerType bannerType, final String location) {
        Log.i(TAG, "showBanner()"
              + "\n  bannerType: " + bannerType.name()
              + "\n  parameter: " + location);

        // Uses the same empty-to-null mapping as loadBanner, and checks neither mIsBannerRequested
        // nor any cache result first.
        if (location.isEmpty()) {
            mChartboost.showInterstitial(null);
        } else {
            mChartboost.showInterstitial(location);
        }
    }

    /**
     * Empty; closing is reported only through the hidden callback.
     */
    @Override
    public void hideBanner(final BannerType bannerType, final String location) {}

    @Override
    public void loadVideo() {}

    @Override
    public void showVideo() {}

    @Override
    public void showOffersWall() {}

    @Override
    public void requestCoins() {}

    // Custom methods

    public boolean initialize(final Activity activity, final String appID, final String appSignature) {
        // Each assertion throws an AssertionFailedError on a null or empty argument before the
        // library is called.
        Assert.assertNotNull(activity);
        Assert.assertNotNull(appID);
        Assert.assertFalse(appID.isEmpty());
        Assert.assertNotNull(appSignature);
        Assert.assertFalse(appSignature.isEmpty());
        // The app signature is a secret and is not written to the log
        Log.i(TAG, "initialize()" +
              "\n  appID: " + appID);

        // On failure it logs and returns false; the listener and lifecycle forwarding stay in
        // place either way.
        if (!mChartboost.initialize(activity, appID, appSignature)) {
            Log.e(TAG, "Initialization error.");
            return false;
        }

        Log.d(TAG, "Initialized.");

        return true;
    }

    // Instance variables
    private boolean mIsBannerRequested;
}
