package com.jirbo.adcolony;

/**
 * Stand-in for part of the AdColony 2.x Android SDK, which no registry here serves. A video shown
 * in a configured zone starts, pays the zone's reward to every V4VC listener and finishes; in any
 * other zone the attempt only finishes. The dialogs are not shown.
 */
public class AdColonyV4VCAd extends AdColonyAd {

    private final String mZoneId;
    private AdColonyAdListener mListener;

    public AdColonyV4VCAd(final String zoneId) {
        mZoneId = zoneId;
    }

    /**
     * This flag is ignored, as is the results flag; the SDK shows the dialogs that these flags ask
     * for.
     */
    public AdColonyV4VCAd withConfirmationDialog(final boolean confirmationDialog) {
        return this;
    }

    public AdColonyV4VCAd withResultsDialog(final boolean resultsDialog) {
        return this;
    }

    public AdColonyV4VCAd withListener(final AdColonyAdListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        if (AdColony.sZoneIds.contains(mZoneId)) {
            mListener.onAdColonyAdStarted(this);
            for (AdColonyV4VCListener lListener : AdColony.sV4VCListeners) {
                lListener.onAdColonyV4VCReward(
                        new AdColonyV4VCReward(true, AdColony.CURRENCY_NAME, AdColony.CURRENCY_AMOUNT));
            }
        }
        mListener.onAdColonyAdAttemptFinished(this);
    }
}
