/*
 * Adds only one static flag to the platform GL view; it is shared by every instance and set from
 * outside the class.
 */
package com.velbelia.application;

import android.content.Context;

/**
 * The game's surface view. mIsAdShown is true while an interstitial covers it.
 */
public class GLSurfaceView extends android.opengl.GLSurfaceView {

    public static boolean mIsAdShown = false;

    public GLSurfaceView(final Context context) {
        super(context);
    }
}
