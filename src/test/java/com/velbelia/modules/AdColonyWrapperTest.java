/*
 * Checks AdColonyWrapper through what it logs to the game under the Native tag. Nothing is logged
 * before initialize, and a load gives one availability answer. Each shown video gives an open and
 * a close, and two coin requests give one report holding both videos' rewards.
 */
package com.velbelia.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbelia.application.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdColonyWrapperTest {

    @Test
    public void videosAddUpToOneReward() {
        MainActivity lActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdColonyWrapper lAdColony = AdColonyWrapper.getInstance();
        lAdColony.showVideo();
        // told() also clears the log, so each check sees only the messages logged since the
        // previous check.
        assertEquals(List.of(), ChartboostWrapperTest.told());

        assertTrue(lAdColony.initialize(lActivity, "app", "zone"));
        // The SDK is configured once: a second initialize fails and adds no listener.
        assertFalse(lAdColony.initialize(lActivity, "app", "zone"));
        lAdColony.loadVideo();
        assertEquals(List.of("onAdVideoResponse(AdColony, true)"), ChartboostWrapperTest.told());

        lAdColony.showVideo();
        lAdColony.showVideo();
        assertEquals(List.of("onAdDidOpen(AdColony)", "onAdDidClose(AdColony)",
                "onAdDidOpen(AdColony)", "onAdDidClose(AdColony)"), ChartboostWrapperTest.told());
        lAdColony.requestCoins();
        // Two requests yield one message with the sum for both videos, so one of the two requests
        // reports nothing.
        lAdColony.requestCoins();
        // Twice the stand-in's reward of 5.
        assertEquals(List.of("onAdPointsReceived(AdColony, 10)"), ChartboostWrapperTest.told());
    }
}
