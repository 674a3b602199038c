package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner view. It takes the size given and, once loadAd is called,
 * shows as one plain solid block. Nothing is fetched.
 */
public class AdView extends View {

    private AdSize mAdSize = AdSize.BANNER;
    private String mAdUnitId;

    public AdView(final Context context) {
        super(context);
    }

    public void setAdSize(final AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(final String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(final AdRequest adRequest) {
        // Paints a plain colour instead of requesting and rendering an ad as the SDK does.
        setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    // Nothing is fetched, so there is nothing to release.
    public void destroy() {}

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final float lDensity = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(mAdSize.mWidth * lDensity), Math.round(mAdSize.mHeight * lDensity));
    }
}
