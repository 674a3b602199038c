/*
 * Adapts the third-party AdColony singleton to the app's ad module interface, forwarding activity
 * lifecycle calls and reporting video events to Native. The constructor registers a listener that
 * tells Native when a video opens and closes, and adds each successful reward amount to a pending
 * total. initialize must succeed before showVideo has a zone to play, since mZoneID stays null
 * until then. requestCoins hands the pending total to Native and resets it, so rewards earned
 * between calls are summed. The banner and offers wall methods are empty here.
 */
package com.velbelia.modules;

import android.app.Activity;
import android.os.Bundle;

import com.velbelia.application.Log;
import com.velbelia.application.Native;
import com.yl.devkit.android.thirdparty.AdColony;
import com.yl.devkit.android.thirdparty.AdColonyListener;

import junit.framework.Assert;

public class AdColonyWrapper extends Module implements AdInterface {

    public static final String NAME = "AdColony";
    private static final String TAG = "AdColonyWrapper";

    private static AdColonyWrapper mInstance;
    private AdColony mAdColony;

    /**
     * Creates the instance on first call and returns that same object on every later call.
     */
    public static AdColonyWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new AdColonyWrapper();
        }

        return mInstance;
    }

    private AdColonyWrapper() {
        mAdColony = AdColony.getInstance();
        // Registered once in the private constructor, so each library callback reaches this
        // wrapper's single instance.
        mAdColony.setListener(new AdColonyListener() {

            @Override
            public void onAdAvailabilityChanged(boolean isAvailable, String zoneId) {
                Log.d(TAG, "onAdAvailabilityChanged()" +
                      "\n  available: " + isAvailable +
                      "\n  zoneId: " + zoneId);
            }

            @Override
            public void onAdStarted() {
                Log.d(TAG, "onAdStarted()");
                Native.onAdDidOpen(AdColonyWrapper.NAME);
            }

            @Override
            public void onAdFinished() {
                Log.d(TAG, "onAdFinished()");
                Native.onAdDidClose(AdColonyWrapper.NAME);
            }

            @Override
            public void onV4VCReward(boolean isSuccessful, String currencyName, int currencyAmount) {
                Log.d(TAG, "onV4VCReward()" +
                      "\n  success: " + isSuccessful +
                      "\n  name: " + currencyName +
                      "\n  amount: " + currencyAmount);

                // Failed rewards are dropped and successful amounts accumulate; for example,
                // rewards of 5 and then 10 leave 15 waiting for requestCoins.
                if (isSuccessful) {
                    mAvailableReward += currencyAmount;
                }
            }

        });

        // Instance variables
        mZoneID = null;
        mAvailableReward = 0;
    }

    // Activity callbacks

    @Override
    public void onCreate(final Activity activity, final Bundle savedInstanceState) {
        Assert.assertNotNull(activity);
        mAdColony.onCreate(activity, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mAdColony.onDestroy();
    }

    @Override
    public void onPause() {
        mAdColony.onPause();
    }

    @Override
    public void onResume() {
        mAdColony.onResume();
    }

    // AdInterface

    @Override
    public void loadBanner(final BannerType bannerType, final String parameter) {}

    @Override
    public void showBanner(final BannerType bannerType, final String parameter) {}

    @Override
    public void hideBanner(final BannerType bannerType, final String parameter) {}

    @Override
    public void loadVideo() {
        Log.i(TAG, "loadVideo()");
        // Reports the video as loaded at once with success true, without asking the library;
        // availability changes reach only the log in the listener above.
        Native.onAdVideoResponse(NAME, true);
    }

    @Override
    public void showVideo() {
        Log.i(TAG, "showVideo()");
        // Uses the zone stored by a successful initialize; before that call mZoneID is still null.
        mAdColony.showV4VCVideo(mZoneID, true, true);
    }

    @Override
    public void showOffersWall() {}

    @Override
    public void requestCoins() {
        Log.i(TAG, "requestCoins()");
        // Sends nothing when no reward is pending; otherwise it reports the whole total and clears
        // it, so the same amount is never paid twice.
        if (mAvailableReward != 0) {
            Native.onAdPointsReceived(NAME, mAvailableReward);
            mAvailableReward = 0;
        }
    }

    // Custom methods

    public boolean initialize(final Activity activity, final String appID, final String zoneID) {
        // Each assertion throws an AssertionFailedError on a null or empty argument before
        // anything is logged or the library is touched.
        Assert.assertNotNull(activity);
        Assert.assertNotNull(appID);
        Assert.assertFalse(appID.isEmpty());
        Assert.assertNotNull(zoneID);
        Assert.assertFalse(zoneID.isEmpty());
        Log.i(TAG, "initialize()" +
              "\n  appID: " + appID +
              "\n  zoneID: " + zoneID);

        // Logs an error and returns false on failure, keeping the zone stored before.
        if(!mAdColony.initialize(activity, appID, new String[] {zoneID})) {
            Log.e(TAG, "Initialization error.");
            return false;
        }

        // Instance variables
        mZoneID = zoneID;

        Log.d(TAG, "Initialized.");

        return true;
    }

    // Instance variables
    private String mZoneID;
    /**
     * Reward earned through the listener but not yet passed to Native by requestCoins.
     */
    private int mAvailableReward;
}
