/*
 * Sends the end of a consent update to the list screen or the begin screen, chosen by which, and
 * calls its requestAds only when ads may be requested. The cast follows which, so a code that
 * doesn't match the activity's type throws ClassCastException. Codes other than 0 and 1 are
 * ignored.
 */
package handlers;

import android.app.Activity;

import app.elradex.catecismobr.vision.view.ListBaseVision;
import app.elradex.catecismobr.vision.view.MyBeginVision;

import consent.ConsentManager;

/**
 * When the consent information is updated and ads may be requested, requests the screen's ads:
 * 0 ListBaseVision, 1 MyBeginVision.
 */
public class ConsentCallback implements ConsentManager.OnConsentGatheringCompleteListener {
    private final Activity activity;
    private final int which;

    public ConsentCallback(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void consentGatheringComplete() {
        switch (which) {
            case 0: {
                ListBaseVision screen = (ListBaseVision) activity;
                // When ads are not allowed, nothing is requested and the screen stays without ads.
                if (screen.consentInfo.consentInformation.canRequestAds()) {
                    screen.requestAds();
                }
                break;
            }
            case 1: {
                MyBeginVision screen = (MyBeginVision) activity;
                if (screen.consentInfo.consentInformation.canRequestAds()) {
                    screen.requestAds();
                }
                break;
            }
        }
    }
}
