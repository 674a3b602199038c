/*
 * Receives the ad events forwarded by the Chartboost wrapper; the cached callbacks carry a success
 * flag, and location is null when cached ads are reported for a null request.
 */
package com.yl.devkit.android.thirdparty;

public interface ChartboostListener {
	void onInterstitialCached(boolean isSucceed, String location);
	void onInterstitialShown(String location);
	void onInterstitialHidden(String location);
	void onInterstitialClosed(String location);
	void onInterstitialClicked(String location);
	
	void onMoreAppsCached(boolean isSucceed, String location);
	void onMoreAppsShown(String location);
	void onMoreAppsHidden(String location);
	void onMoreAppsClosed(String location);
	void onMoreAppsClicked(String location);
}
