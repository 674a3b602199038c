/*
 * Builds MainActivity under Robolectric and checks that its lifecycle reaches the Chartboost
 * module. After initialize, stopping is expected to make caching refused, and restarting allows it
 * again. Destroy is expected to drop the held activity, and a back key that no module takes
 * finishes the activity.
 */
package com.velbelia.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.RelativeLayout;

import com.belretix.knightsolitairefree.R;
import com.velbelia.modules.ChartboostWrapper;
import com.yl.devkit.android.thirdparty.Chartboost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startHandsLifecycleAndBackKeyToModules() {
        // setup runs create through resume, so the layout is inflated and every module has had
        // onCreate, onStart and onResume.
        ActivityController<MainActivity> lController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity lActivity = lController.get();
        assertTrue(lActivity.findViewById(R.id.mainAd) instanceof RelativeLayout);

        // Granted before initialize because ChartboostMoreAppsTest expects Chartboost's initialize
        // to fail without these two permissions.
        shadowOf(lActivity.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Chartboost lChartboost = Chartboost.getInstance();
        assertTrue(ChartboostWrapper.getInstance().initialize(lActivity, "app", "signature"));
        lController.pause().stop();
        assertFalse(lChartboost.cacheInterstitial("Level"));
        lController.start().resume();
        assertTrue(lChartboost.cacheInterstitial("Level"));

        // No module holds an ad on screen: the activity gets the back key.
        lActivity.onBackPressed();
        assertTrue(lActivity.isFinishing());
        lController.pause().stop().destroy();
        assertNull(lChartboost.getActivity());
    }
}
