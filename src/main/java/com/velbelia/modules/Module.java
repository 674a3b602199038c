/*
 * Hooks that mirror the Activity callbacks, with empty defaults so a subclass overrides only what
 * its SDK needs. Only onCreate receives the activity, so a module that needs it later must keep it
 * there.
 */
package com.velbelia.modules;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the modules. MainActivity passes each of its callbacks on; by default they do nothing.
 */
public abstract class Module {

    // Activity callbacks

    public void onCreate(final Activity activity, final Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    /**
     * True when the module took the back key.
     */
    public boolean onBackPressed() {
        return false;
    }
}
