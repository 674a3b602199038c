package com.jirbo.adcolony;

/**
 * Stand-in for part of the AdColony 2.x Android SDK, which no registry here serves.
 */
public interface AdColonyV4VCListener {
    void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
