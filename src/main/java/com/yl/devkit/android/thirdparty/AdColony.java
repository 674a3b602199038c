/*
 * Wraps the AdColony SDK's static API in one lazily created instance and funnels its availability,
 * reward and ad start/finish callbacks into a single AdColonyListener. initialize must run first:
 * it marks the wrapper ready, stores the activity through onCreate, registers the SDK listeners
 * and configures the zones. Before that, the lifecycle calls and showV4VCVideo do nothing. The
 * listener may be set, replaced or cleared at any time, since each callback reads it when the
 * event arrives.
 */
package com.yl.devkit.android.thirdparty;

import android.app.Activity;
import android.os.Bundle;

import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

import junit.framework.Assert;

public final class AdColony {
	/**
	 * Created lazily on the first call; every caller shares this one instance.
	 */
	public static AdColony getInstance() {
		if (mInstance == null) {
			mInstance = new AdColony();
		}
		return mInstance;
	}
	
	// Disable the default ctor
	private AdColony() { }
	
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		// The assertion runs even before initialize, so a null activity fails with
		// AssertionFailedError whether or not the wrapper is ready.
		Assert.assertNotNull(activity);
		// Does nothing until initialize. The activity kept here is the one onResume passes on.
		if (mIsInitialized) {
			mActivity = activity;
		}
	}
	
	public void onDestroy() {
		if (mIsInitialized) {
			mActivity = null;
		}
	}
	
	public void onPause() {
		if (mIsInitialized) {
			com.jirbo.adcolony.AdColony.pause();
		}
	}
	
	public void onResume() {
		if (mIsInitialized) {
			// Passes the activity kept by onCreate, which is null after onDestroy until onCreate
			// runs again.
			com.jirbo.adcolony.AdColony.resume(mActivity);
		}
	}
	
	public boolean initialize(Activity activity, String appID, String[] zoneIDs) {
		boolean ret = false;
		Assert.assertNotNull(activity);
		Assert.assertNotNull(appID);
		// An empty app ID also fails; zoneIDs may be empty, and its entries are not checked.
		Assert.assertFalse(appID.isEmpty());
		Assert.assertNotNull(zoneIDs);
		// Returns false without changing state if this is already initialized.
		if (!mIsInitialized) {
			mIsInitialized = true;
			// Must follow the flag set just above, since onCreate stores the activity only when
			// initialized; the null bundle is never read.
			onCreate(activity, null);
			// Added before configure, so that the zones made available there are reported.
			com.jirbo.adcolony.AdColony.addAdAvailabilityListener(mAvailabilityListener);
			com.jirbo.adcolony.AdColony.addV4VCListener(mV4VCListener);
			com.jirbo.adcolony.AdColony.configure(mActivity, "", appID, zoneIDs);
			ret = true;
		}
		return ret;
	}
	
	public void showV4VCVideo(String zoneID, boolean confirmationDialog, boolean resultsDialog) {
		if (mIsInitialized) {
			new AdColonyV4VCAd(zoneID)
				.withConfirmationDialog(confirmationDialog)
				.withResultsDialog(resultsDialog)
				.withListener(mAdListener)
				.show();
		}
	}
	
	public void setListener(AdColonyListener listener) {
		mListener = listener;
	}
	
	private boolean mIsInitialized = false;
	private Activity mActivity = null;
	private AdColonyListener mListener = null;
	private static AdColony mInstance = null;
	
	private AdColonyAdAvailabilityListener mAvailabilityListener = new AdColonyAdAvailabilityListener() {
		@Override
		public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
			// Events that arrive while no listener is set are dropped, not kept for later.
			if (mListener != null) {
				mListener.onAdAvailabilityChanged(available, zoneId);
			}
		}
	};
	
	private AdColonyV4VCListener mV4VCListener = new AdColonyV4VCListener() {
		@Override
		public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
			if (mListener != null) {
				mListener.onV4VCReward(reward.success(), reward.name(), reward.amount());
			}
		}
	};
	
	private AdColonyAdListener mAdListener = new AdColonyAdListener() {
		@Override
		public void onAdColonyAdStarted(AdColonyAd ad) {
			if (mListener != null) {
				mListener.onAdStarted();
			}
		}

		@Override
		public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
			if (mListener != null) {
				mListener.onAdFinished();
			}
		}
	};
}
