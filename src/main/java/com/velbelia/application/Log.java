/*
 * Offers only the debug, info and error levels, each passing tag and message on unchanged with no
 * filtering or formatting of its own.
 */
package com.velbelia.application;

/**
 * The log of the modules. Each call is passed on to android.util.Log.
 */
public final class Log {

    public static void d(final String tag, final String message) {
        android.util.Log.d(tag, message);
    }

    public static void i(final String tag, final String message) {
        android.util.Log.i(tag, message);
    }

    public static void e(final String tag, final String message) {
        android.util.Log.e(tag, message);
    }
}
