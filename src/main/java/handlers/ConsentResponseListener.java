package handlers;

import app.elradex.catecismobr.vision.view.PaoDiarioVision;

import consent.ConsentManager;

/**
 * When the consent information is updated and ads may be requested, requests the daily bread
 * screen's ads.
 */
public class ConsentResponseListener implements ConsentManager.OnConsentGatheringCompleteListener {
    private final PaoDiarioVision activity;

    public ConsentResponseListener(PaoDiarioVision activity) {
        this.activity = activity;
    }

    @Override
    public void consentGatheringComplete() {
        if (activity.consentInfo.consentInformation.canRequestAds()) {
            activity.requestAds();
        }
    }
}
