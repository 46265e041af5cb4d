/*
 * Routes the end of a consent update to the screen that asked for it, chosen by which. It starts
 * that screen's ads only when the consent information allows ad requests. The activity is cast to
 * the type that matches which, so passing the wrong code for a screen throws ClassCastException.
 * Codes other than 28 and 29 do nothing.
 */
package callbacks;

import android.app.Activity;

import app.elradex.catecismobr.vision.view.DailyLiturgyVision;
import app.elradex.catecismobr.vision.view.LetterCatechismVision;

import consent.ConsentManager;

/**
 * When the consent information is updated and ads may be requested, starts the screen's ads:
 * 28 DailyLiturgyVision, 29 LetterCatechismVision.
 */
public class ConsentUpdateListener implements ConsentManager.OnConsentGatheringCompleteListener {
    private final Activity activity;
    private final int which;

    public ConsentUpdateListener(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void consentGatheringComplete() {
        switch (which) {
            case 28: {
                DailyLiturgyVision screen = (DailyLiturgyVision) activity;
                if (screen.consentManager.consentInformation.canRequestAds()) {
                    screen.initAds();
                }
                break;
            }
            case 29: {
                LetterCatechismVision screen = (LetterCatechismVision) activity;
                if (screen.consentInfo.consentInformation.canRequestAds()) {
                    screen.requestAds();
                }
                break;
            }
        }
    }
}
