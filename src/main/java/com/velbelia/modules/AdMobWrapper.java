/*
 * Manages one top-aligned AdMob banner view inside the activity's mainAd layout and reports loads
 * to Native. initialize stores the ad unit id once, marks the wrapper initialized and calls
 * onCreate itself. onCreate builds a fresh AdView only after that and sets mIsAvailable, which
 * loadBanner, showBanner and hideBanner all require. mIsBannerShown records whether the view
 * should be in the layout. onDestroy destroys the view but keeps that flag, so a later onCreate
 * puts the new view back. The video, offers wall and coin methods are empty.
 */
package com.velbelia.modules;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.velbelia.application.Log;
import com.velbelia.application.Native;
import com.belretix.knightsolitairefree.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import junit.framework.Assert;

public class AdMobWrapper extends Module implements AdInterface {

    public static final String NAME = "AdMob";
    private static final String TAG = "PlayJinAdMobWrapper";

    private static AdMobWrapper mInstance;

    /**
     * Creates the instance on first call and returns that same object on every later call.
     */
    public static AdMobWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new AdMobWrapper();
        }

        return mInstance;
    }

    /**
     * All flags start false and all references null; nothing can be loaded or shown until
     * initialize supplies the ad unit id.
     */
    private AdMobWrapper() {
        // Instance variables
        mIsAvailable = false;
        mIsBannerShown = false;
        mIsInitialized = false;
        mActivity = null;
        mAdView = null;
        mAdUnitId = null;
    }

    // Activity callbacks

    @Override
    public void onCreate(final Activity activity, final Bundle savedInstanceState) {
        // The assertion runs before the initialized check, so a null activity fails even when the
        // rest of the body would be skipped.
        Assert.assertNotNull(activity);

        // Initialize members
        if (mIsInitialized) {
            mActivity = activity;

            // Create the adView.
            mAdView = new AdView(mActivity);
            // Each pass builds a new banner-sized view that uses the unit id stored by initialize.
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(mAdUnitId);

            mIsAvailable = true;

            // Puts the view back only when a banner was showing before the activity was recreated;
            // if mainAd is missing, the flag stays set and nothing is added.
            if (mIsBannerShown) {
                RelativeLayout lMainAd = mActivity.findViewById(R.id.mainAd);

                if (lMainAd != null) {
                    // Add the adView.
                    // Setup the ad view's layout
                    RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Full width and content height, pinned to the top of mainAd, the same layout
                    // that showBanner uses.
                    lLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

                    lMainAd.addView(mAdView, lLayoutParams);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // Removes and destroys the view, then drops the activity and view references.
        // mIsBannerShown is kept so the next onCreate can restore the banner.
        if (mIsInitialized && mAdView != null) {
            mIsAvailable = false;
            // The lookup goes through the stored activity, so it must happen before mActivity is
            // cleared below.
            RelativeLayout lMainAd = mActivity.findViewById(R.id.mainAd);
            if (lMainAd != null) {
                lMainAd.removeView(mAdView);
            }
            mAdView.destroy();
            mActivity = null;
            mAdView = null;
        }
    }

    // AdInterface

    @Override
    public void loadBanner(final BannerType bannerType, final String pos) {
        Log.i(TAG, "AdMobWrapper.loadBanner()"
              + "\n  bannerType: " + bannerType.name());

        // Does nothing, and sends no reply to Native, while no view exists, such as before
        // initialize or after onDestroy.
        if (mIsAvailable) {
            // Attempt to Load the Ad into the AdView
            AdRequest lAdRequest = new AdRequest.Builder().build();

            // The response below is sent right after the load is requested, always with success
            // true, not when a load result arrives.
            mAdView.loadAd(lAdRequest);

            // Maps the banner type to the code Native receives: BOTTOM is 0, TOP is 1 and
            // FULLSCREEN is 2; any other value sends nothing.
            switch (bannerType) {
                case BOTTOM:
                    Native.onAdResponse(NAME, 0, true, "");
                    break;
                case FULLSCREEN:
                    Native.onAdResponse(NAME, 2, true, "");
                    break;
                case TOP:
                    Native.onAdResponse(NAME, 1, true, "");
                    break;
            }
        }
    }

    @Override
    public void showBanner(final BannerType bannerType, final String pos) {
        Log.i(TAG, "AdMobWrapper.showBanner()"
              + "\n  bannerType: " + bannerType.name());

        // Skips when the banner is already shown, so the view is never added to the layout twice.
        if (mIsAvailable && !mIsBannerShown) {
            RelativeLayout lMainAd = mActivity.findViewById(R.id.mainAd);
            if (lMainAd != null) {
                // Add the adView.
                // Setup the ad view's layout
                RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

                lMainAd.addView(mAdView, lLayoutParams);
            }
            // Set even when mainAd was not found, so later hide and recreate calls behave as if
            // the banner were on screen.
            mIsBannerShown = true;
        }
    }

    @Override
    public void hideBanner(final BannerType bannerType, final String pos) {
        Log.i(TAG, "AdMobWrapper.hideBanner()"
              + "\n  bannerType: " + bannerType.name());

        if (mIsAvailable && mIsBannerShown) {
            RelativeLayout lMainAd = mActivity.findViewById(R.id.mainAd);
            if (lMainAd != null) {
                lMainAd.removeView(mAdView);
            }
            // Cleared even when mainAd was not found, so a later showBanner can add the view
            // again.
            mIsBannerShown = false;
        }
    }

    @Override
    public void loadVideo() {}

    @Override
    public void showVideo() {}

    @Override
    public void showOffersWall() {}

    @Override
    public void requestCoins() {}

    // Custom methods

    public boolean initialize(final Activity activity, final String adUnitId) {
        Assert.assertNotNull(activity);
        Assert.assertNotNull(adUnitId);
        Assert.assertFalse(adUnitId.isEmpty());

        // A second call returns false and keeps the first ad unit id.
        if (mIsInitialized) {
            return false;
        }

        Log.i(TAG, "AdMobWrapper.initialize()"
              + "\n  adUnitId: " + adUnitId);

        // Instance variables
        mAdUnitId = adUnitId;

        mIsInitialized = true;

        Log.d(TAG, "AdMobWrapper.initialize(): Initialized.");

        // Passes a null bundle and builds the view immediately with the given activity, since the
        // lifecycle onCreate may already have run while the wrapper was not yet initialized.
        onCreate(activity, null);

        return true;
    }

    // Instance variables
    private boolean mIsAvailable;
    private boolean mIsBannerShown;
    private boolean mIsInitialized;
    /**
     * Set by onCreate and cleared by onDestroy; used to look up mainAd.
     */
    private Activity mActivity;
    private AdView mAdView;
    private String mAdUnitId;
}
