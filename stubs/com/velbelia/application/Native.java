package com.velbelia.application;

/**
 * Stand-in for the door to the game's native (C++) side, which is not part of this project. Each
 * call writes one log line, tag Native, with its name and arguments: what the game was told.
 */
public final class Native {

    private static final String TAG = "Native";

    public static void onAdResponse(final String name, final int type, final boolean result,
            final String parameter) {
        Log.i(TAG, "onAdResponse(" + name + ", " + type + ", " + result + ", " + parameter + ")");
    }

    public static void onAdVideoResponse(final String name, final boolean result) {
        Log.i(TAG, "onAdVideoResponse(" + name + ", " + result + ")");
    }

    public static void onAdDidOpen(final String name) {
        Log.i(TAG, "onAdDidOpen(" + name + ")");
    }

    public static void onAdDidClose(final String name) {
        Log.i(TAG, "onAdDidClose(" + name + ")");
    }

    public static void onAdPointsReceived(final String name, final int points) {
        Log.i(TAG, "onAdPointsReceived(" + name + ", " + points + ")");
    }
}
