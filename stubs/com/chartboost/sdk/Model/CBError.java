package com.chartboost.sdk.Model;

/**
 * Stand-in for part of the Chartboost SDK, which no registry here serves.
 */
public final class CBError {

    /**
     * Only one value here; the SDK's enum has more.
     */
    public enum CBImpressionError { NO_AD_FOUND }
}
