package com.jirbo.adcolony;

/**
 * Stand-in for part of the AdColony 2.x Android SDK, which no registry here serves.
 */
public final class AdColonyV4VCReward {

    private final boolean mSuccess;
    private final String mName;
    private final int mAmount;

    AdColonyV4VCReward(final boolean success, final String name, final int amount) {
        mSuccess = success;
        mName = name;
        mAmount = amount;
    }

    public boolean success() {
        return mSuccess;
    }

    public String name() {
        return mName;
    }

    public int amount() {
        return mAmount;
    }
}
