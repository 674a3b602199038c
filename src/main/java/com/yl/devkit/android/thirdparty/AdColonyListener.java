/*
 * Callbacks that the AdColony wrapper relays: zone availability, video start and finish, and
 * rewards.
 */
package com.yl.devkit.android.thirdparty;

public interface AdColonyListener {
	void onAdAvailabilityChanged(boolean isAvailable, String zoneId);
	void onAdStarted();
	void onAdFinished();
	void onV4VCReward(boolean isSuccessful, String currencyName, int currencyAmount);
}
