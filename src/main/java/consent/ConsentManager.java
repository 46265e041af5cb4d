package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;

/**
 * Holds the consent information of the consent SDK: asks it for an update, tells whether ads may be
 * requested and whether privacy options must be offered, and opens the privacy options form.
 */
public class ConsentManager {
    private static ConsentManager instance;

    private final Context context;
    public final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        this.context = context;
        consentInformation = new ConsentInformation();
    }

    /**
     * One manager per application.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Told when the consent information has been updated; it then checks canRequestAds itself.
     */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete();
    }

    public void requestConsentInfoUpdate(Activity activity, OnConsentGatheringCompleteListener listener) {
        consentInformation.requestConsentInfoUpdate(activity, listener::consentGatheringComplete);
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.isPrivacyOptionsRequired();
    }

    public void showPrivacyOptionsForm(Activity activity) {
        consentInformation.showPrivacyOptionsForm(activity);
    }
}
