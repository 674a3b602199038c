package com.jirbo.adcolony;

/**
 * Stand-in for part of the AdColony 2.x Android SDK, which no registry here serves.
 */
public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
