package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for part of the Chartboost SDK, which no registry here serves. A cache request is
 * answered later on the main looper; a shown ad is one that was cached, and the back key dismisses
 * it. Nothing is fetched or drawn.
 */
public final class Chartboost {

    private static ChartboostDelegate sDelegate = new ChartboostDelegate() {};
    private static final Set<String> sInterstitials = new HashSet<>();
    private static final Set<String> sMoreApps = new HashSet<>();
    // The location of the ad on screen, null when none is.
    private static String sShownLocation;
    private static boolean sShownIsMoreApps;

    /**
     * Empty here; the SDK starts its session with these IDs.
     */
    public static void startWithAppId(final Activity activity, final String appId, final String appSignature) {}

    public static void setDelegate(final ChartboostDelegate delegate) {
        sDelegate = delegate;
    }

    // The stand-in keeps no per-activity state.
    public static void onCreate(final Activity activity) {}
    public static void onStart(final Activity activity) {}
    public static void onResume(final Activity activity) {}
    public static void onPause(final Activity activity) {}
    public static void onStop(final Activity activity) {}
    public static void onDestroy(final Activity activity) {}

    public static boolean onBackPressed() {
        if (sShownLocation == null) {
            return false;
        }
        final String lLocation = sShownLocation;
        sShownLocation = null;
        if (sShownIsMoreApps) {
            sDelegate.didDismissMoreApps(lLocation);
            sDelegate.didCloseMoreApps(lLocation);
        } else {
            sDelegate.didDismissInterstitial(lLocation);
            sDelegate.didCloseInterstitial(lLocation);
        }
        return true;
    }

    public static boolean hasInterstitial(final String location) {
        return sInterstitials.contains(location);
    }

    public static boolean hasMoreApps(final String location) {
        return sMoreApps.contains(location);
    }

    public static void cacheInterstitial(final String location) {
        // Caches without fetching: the callback comes on a later main-looper turn, whereas the SDK
        // first downloads the ad over the network.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sDelegate.shouldRequestInterstitial(location)) {
                sInterstitials.add(location);
                sDelegate.didCacheInterstitial(location);
            }
        });
    }

    public static void cacheMoreApps(final String location) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sDelegate.shouldRequestMoreApps(location)) {
                sMoreApps.add(location);
                sDelegate.didCacheMoreApps(location);
            }
        });
    }

    public static void showInterstitial(final String location) {
        if (!sInterstitials.remove(location)) {
            sDelegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
        } else if (sDelegate.shouldDisplayInterstitial(location)) {
            sShownLocation = location;
            sShownIsMoreApps = false;
            sDelegate.didDisplayInterstitial(location);
        }
    }

    public static void showMoreApps(final String location) {
        if (!sMoreApps.remove(location)) {
            sDelegate.didFailToLoadMoreApps(location, CBError.CBImpressionError.NO_AD_FOUND);
        } else if (sDelegate.shouldDisplayMoreApps(location)) {
            sShownLocation = location;
            sShownIsMoreApps = true;
            sDelegate.didDisplayMoreApps(location);
        }
    }
}
