/*
 * Wraps the static Chartboost ad SDK in a single shared object that tracks whether the SDK has
 * been set up and whether ads may be used. initialize() stores the app credentials and then
 * replays onCreate, onStart and onResume against the SDK, and release() replays onPause, onStop
 * and onDestroy in reverse. Lifecycle calls do nothing until initialization. Ad queries, caching
 * and showing do nothing between onStop and the next onStart. A null location is sent to the SDK
 * as "Default". SDK results come back through an internal delegate, which passes them to an
 * optional ChartboostListener.
 */
package com.yl.devkit.android.thirdparty;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import junit.framework.Assert;

public final class Chartboost {
	/**
	 * Returns true only when neither network-state nor internet permission is denied to the
	 * activity; initialize refuses to start the SDK otherwise.
	 */
	public static boolean checkPermissions(Activity activity) {
		Assert.assertNotNull(activity);
		int networkStatePermission = activity.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE");
		int internetPermission = activity.checkCallingOrSelfPermission("android.permission.INTERNET");
		return (networkStatePermission != PackageManager.PERMISSION_DENIED && internetPermission != PackageManager.PERMISSION_DENIED);
	}
	
	/**
	 * Lazily creates the one instance on first call, so every caller shares the same
	 * initialization, availability flags and listener.
	 */
	public static Chartboost getInstance() {
		if (mInstance == null) {
			mInstance = new Chartboost();
		}
		return mInstance;
	}
	
	// Disable the default ctor
	private Chartboost() { }

	public boolean onBackPressed() {
		// Returns false before initialization, meaning the SDK did not consume the back press.
		return (mIsInitialized) ? com.chartboost.sdk.Chartboost.onBackPressed() : false;
	}
	
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		Assert.assertNotNull(activity);
		// Calls made before initialize are ignored; otherwise the activity is kept for the later
		// lifecycle calls, which pass it back to the SDK.
		if (mIsInitialized) {
			mActivity = activity;
			com.chartboost.sdk.Chartboost.startWithAppId(mActivity, mAppId, mAppSignature);
			com.chartboost.sdk.Chartboost.setDelegate(mChartboostDelegate);
			com.chartboost.sdk.Chartboost.onCreate(mActivity);
		}
	}
	
	public void onDestroy() {
		if (mIsInitialized) {
			com.chartboost.sdk.Chartboost.onDestroy(mActivity);
			// Dropping the reference means lifecycle calls after this, until the next onCreate,
			// pass a null activity to the SDK.
			mActivity = null;
		}
	}
	
	public void onPause() {
		if (mIsInitialized) {
			com.chartboost.sdk.Chartboost.onPause(mActivity);
		}
	}
	
	public void onResume() {
		if (mIsInitialized) {
			com.chartboost.sdk.Chartboost.onResume(mActivity);
		}
	}
	
	public void onStart() {
		if (mIsInitialized)	{
			com.chartboost.sdk.Chartboost.onStart(mActivity);
			// Availability starts here and gates every has, cache and show method.
			mIsAvailable = true;
		}
	}
	
	public void onStop() {
		if (mIsInitialized) {
			// Availability is cleared before the SDK is stopped, so ad calls are refused from this
			// point.
			mIsAvailable = false;
			com.chartboost.sdk.Chartboost.onStop(mActivity);
		}
	}

	public boolean isInitialized() {
		return mIsInitialized;
	}
	
	public boolean initialize(Activity activity, String appID, String appSignature) {
		boolean ret = false;
		Assert.assertNotNull(activity);
		Assert.assertNotNull(appID);
		// These junit assertions throw on null or empty credentials instead of returning false.
		Assert.assertFalse(appID.isEmpty());
		Assert.assertNotNull(appSignature);
		Assert.assertFalse(appSignature.isEmpty());
		// Returns false without side effects if permissions are missing or the SDK is already set
		// up.
		if (checkPermissions(activity) && !mIsInitialized) {
			mAppId = appID;
			mAppSignature = appSignature;
			// Must be set before the lifecycle replay, because onCreate, onStart and onResume do
			// nothing while it is false; after onStart, ads become available.
			mIsInitialized = true;
			onCreate(activity, null);
			onStart();
			onResume();
			ret = true;
		}
		return ret;
	}
	
	public boolean release() {
		boolean ret = false;
		if (mIsInitialized) {
			// Runs the teardown while the flag is still true, since these methods are no-ops once
			// it is cleared; afterwards initialize may be called again.
			onPause();
			onStop();
			onDestroy();
			mIsInitialized = false;
			mAppId = null;
			mAppSignature = null;
			ret = true;
		}
		return ret;
	}
	
	public boolean hasInterstitial(String location) {
		boolean ret = false;
		if (mIsAvailable) {
			// A null location queries the "Default" location; false while unavailable.
			ret = (location == null) ? com.chartboost.sdk.Chartboost.hasInterstitial("Default") : com.chartboost.sdk.Chartboost.hasInterstitial(location);
		}
		return ret;
	}
	
	public boolean hasMoreApps(String location) {
		boolean ret = false;
		if (mIsAvailable) {
			ret = (location == null) ? com.chartboost.sdk.Chartboost.hasMoreApps("Default") : com.chartboost.sdk.Chartboost.hasMoreApps(location);
		}
		return ret;
	}	
	
	public boolean cacheInterstitial(String location) {
		// True means only that the request was accepted while available; whether caching succeeded
		// is reported through the listener.
		boolean ret = true;
		if (!mIsAvailable) {
			ret = false;
		}
		else if (location == null) {
			if (com.chartboost.sdk.Chartboost.hasInterstitial("Default")) {
				if (mListener != null) {
					// An ad already cached is reported at once as a success, with the caller's
					// null location rather than "Default".
					mListener.onInterstitialCached(true, null);
				}
			}
			else {
				// Results of this request arrive later through the delegate's didCacheInterstitial
				// or didFailToLoadInterstitial.
				com.chartboost.sdk.Chartboost.cacheInterstitial("Default");
			}
		}
		else {	
			if (com.chartboost.sdk.Chartboost.hasInterstitial(location)) {
				if (mListener != null) {
					mListener.onInterstitialCached(true, location);
				}
			}
			else {
				com.chartboost.sdk.Chartboost.cacheInterstitial(location);
			}
		}
		return ret;
	}
	
	/**
	 * Same flow as cacheInterstitial, for the more-apps page: immediate success if already cached,
	 * otherwise an SDK request answered through the delegate.
	 */
	public boolean cacheMoreApps(String location) {
		boolean ret = true;
		if (!mIsAvailable) {
			ret = false;
		}
		else {
			if (location == null) {
				if (com.chartboost.sdk.Chartboost.hasMoreApps("Default")) {
					if (mListener != null) {
						mListener.onMoreAppsCached(true, null);
					}
				}
				else {
					com.chartboost.sdk.Chartboost.cacheMoreApps("Default");
				}
			}
			else {
				if (com.chartboost.sdk.Chartboost.hasMoreApps(location)) {
					if (mListener != null) {
						mListener.onMoreAppsCached(true, location);
					}
				}
				else {
					com.chartboost.sdk.Chartboost.cacheMoreApps(location);
				}
			}
		}
		return ret;
	}
	
	public boolean showInterstitial(String location) {
		boolean ret = false;
		if (!mIsAvailable) {
			ret = false;
		}
		else {
			if (location == null) com.chartboost.sdk.Chartboost.showInterstitial("Default");
			else com.chartboost.sdk.Chartboost.showInterstitial(location);
			// True means the show request was issued, not that an ad was displayed; display is
			// reported through onInterstitialShown.
			ret = true;
		}
		return ret;
	}

	public boolean showMoreApps(String location) {
		boolean ret = false;
		if (!mIsAvailable) {
			ret = false;
		}
		else {
			if (location == null) com.chartboost.sdk.Chartboost.showMoreApps("Default");
			else com.chartboost.sdk.Chartboost.showMoreApps(location);
			ret = true;
		}
		return ret;
	}
	
	public void setListener(ChartboostListener listener) {
		mListener = listener;
	}
	
	public ChartboostListener getListener() {
		return mListener;
	}
	
	public Activity getActivity() {
		return mActivity;
	}
	
	/**
	 * True only between onStart and onStop while initialized.
	 */
	private boolean mIsAvailable = false;
	private boolean mIsInitialized = false;
	private Activity mActivity = null;
	private String mAppId = null;
	private String mAppSignature = null;
	private ChartboostListener mListener = null;
	private static Chartboost mInstance = null;
	
	/**
	 * Approves every request and display the SDK asks about, and forwards load, display, dismiss,
	 * close and click events to the listener when one is set.
	 */
	private ChartboostDelegate mChartboostDelegate = new ChartboostDelegate() {
		@Override
		public boolean shouldRequestInterstitial(String location) {
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return true;
		}

		@Override
		public boolean shouldRequestMoreApps(String location) {
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps(String location) {
			return true;
		}

		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			return true;
		}

		@Override
		public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
			if (mListener != null) {
				mListener.onMoreAppsCached(false, location);
			}
		}

		@Override
		public void didCacheMoreApps(String location) {
			if (mListener != null) {
				mListener.onMoreAppsCached(true, location);
			}
		}

		@Override
		public void didCacheInterstitial(String location) {
			if (mListener != null) {
				mListener.onInterstitialCached(true, location);
			}
		}

		@Override
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
			if (mListener != null) {
				mListener.onInterstitialCached(false, location);
			}
		}

		@Override
		public void didDismissInterstitial(String location) {
			if (mListener != null) {
				mListener.onInterstitialHidden(location);
			}
		}

		@Override
		public void didCloseInterstitial(String location) {
			if (mListener != null) {
				mListener.onInterstitialClosed(location);
			}
		}

		@Override
		public void didClickInterstitial(String location) {
			if (mListener != null) {
				mListener.onInterstitialClicked(location);
			}
		}

		@Override
		public void didDisplayInterstitial(String location) {
			if (mListener != null) {
				mListener.onInterstitialShown(location);
			}
		}

		@Override
		public void didDismissMoreApps(String location) {
			if (mListener != null) {
				mListener.onMoreAppsHidden(location);
			}
		}

		@Override
		public void didCloseMoreApps(String location) {
			if (mListener != null) {
				mListener.onMoreAppsClosed(location);
			}
		}

		@Override
		public void didClickMoreApps(String location) {
			if (mListener != null) {
				mListener.onMoreAppsClicked(location);
			}
		}

		@Override
		public void didDisplayMoreApps(String location) {
			if (mListener != null) {
				mListener.onMoreAppsShown(location);
			}
		}
	};
}
