/*
 * Inflates the main layout and then relays every lifecycle callback to a fixed list of three
 * shared module singletons: AdMob, AdColony and Chartboost. On the way in (create, start, resume),
 * the activity's super call runs first and the modules follow in list order. On the way out
 * (pause, stop, destroy), the order is reversed: the modules run first and super runs last. The
 * back key is offered to each module in turn before the default handling.
 */
package com.velbelia.application;

import android.app.Activity;
import android.os.Bundle;

import com.belretix.knightsolitairefree.R;
import com.velbelia.modules.AdColonyWrapper;
import com.velbelia.modules.AdMobWrapper;
import com.velbelia.modules.ChartboostWrapper;
import com.velbelia.modules.Module;

/**
 * The launcher activity. It hands each of its callbacks to the ad modules.
 */
public class MainActivity extends Activity {

    // Activity callbacks

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the modules run, so that AdMob finds R.id.mainAd.
        setContentView(R.layout.main);
        for (Module lModule : mModules) {
            lModule.onCreate(this, savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Module lModule : mModules) {
            lModule.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Module lModule : mModules) {
            lModule.onResume();
        }
    }

    @Override
    protected void onPause() {
        for (Module lModule : mModules) {
            lModule.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (Module lModule : mModules) {
            lModule.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (Module lModule : mModules) {
            lModule.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity gets the back key only when no module took it.
        for (Module lModule : mModules) {
            // The first module that returns true ends the loop, so the modules after it in the
            // list are not asked.
            if (lModule.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    // Instance variables
    private final Module[] mModules = {
            AdMobWrapper.getInstance(), AdColonyWrapper.getInstance(), ChartboostWrapper.getInstance() };
}
