package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for part of the AdColony 2.x Android SDK, which no registry here serves. configure
 * makes each zone given available at once; every zone pays the same reward. Nothing is fetched.
 */
public final class AdColony {

    static final String CURRENCY_NAME = "Coins";
    static final int CURRENCY_AMOUNT = 5;

    static final Set<String> sZoneIds = new HashSet<>();
    static final List<AdColonyV4VCListener> sV4VCListeners = new ArrayList<>();
    private static final List<AdColonyAdAvailabilityListener> sAvailabilityListeners = new ArrayList<>();

    public static void configure(final Activity activity, final String clientOptions, final String appId,
            final String... zoneIds) {
        // Makes the zones available at once and calls the listeners inside configure; the SDK
        // reports availability later, after fetching ads.
        sZoneIds.addAll(Arrays.asList(zoneIds));
        for (String lZoneId : zoneIds) {
            for (AdColonyAdAvailabilityListener lListener : sAvailabilityListeners) {
                lListener.onAdColonyAdAvailabilityChange(true, lZoneId);
            }
        }
    }

    // Nothing plays in the stand-in, so there is nothing to pause or resume.
    public static void pause() {}

    public static void resume(final Activity activity) {}

    public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener listener) {
        sAvailabilityListeners.add(listener);
    }

    public static void addV4VCListener(final AdColonyV4VCListener listener) {
        sV4VCListeners.add(listener);
    }
}
