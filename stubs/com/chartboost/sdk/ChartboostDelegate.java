package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/**
 * Stand-in for part of the Chartboost SDK, which no registry here serves. The should… calls allow,
 * the did… calls do nothing unless overridden.
 */
public abstract class ChartboostDelegate {

    public boolean shouldRequestInterstitial(String location) { return true; }
    public boolean shouldDisplayInterstitial(String location) { return true; }
    public boolean shouldRequestMoreApps(String location) { return true; }
    public boolean shouldDisplayMoreApps(String location) { return true; }
    public boolean shouldDisplayRewardedVideo(String location) { return true; }

    public void didCacheInterstitial(String location) {}
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}
    public void didDisplayInterstitial(String location) {}
    public void didDismissInterstitial(String location) {}
    public void didCloseInterstitial(String location) {}
    public void didClickInterstitial(String location) {}

    public void didCacheMoreApps(String location) {}
    public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {}
    public void didDisplayMoreApps(String location) {}
    public void didDismissMoreApps(String location) {}
    public void didCloseMoreApps(String location) {}
    public void didClickMoreApps(String location) {}
}
