package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner size, in dp.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int mWidth;
    final int mHeight;

    private AdSize(final int width, final int height) {
        mWidth = width;
        mHeight = height;
    }
}
