// Stand-in for the consent SDK's (User Messaging Platform) ConsentInformation and its privacy
// options form. Plain: consent is not required, ads may be requested and privacy
// options are not required, until a caller's setCanRequestAds / setPrivacyOptionsRequired says
// otherwise.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private boolean canRequestAds = true;
    private boolean privacyOptionsRequired = false;

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }

    public boolean isPrivacyOptionsRequired() {
        return privacyOptionsRequired;
    }

    public void setPrivacyOptionsRequired(boolean privacyOptionsRequired) {
        this.privacyOptionsRequired = privacyOptionsRequired;
    }

    /**
     * The update finds nothing to ask: onUpdated runs on the main thread, as the SDK reports.
     */
    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated) {
        new Handler(Looper.getMainLooper()).post(onUpdated);
    }

    /**
     * The form is a dialog that the user closes.
     */
    public void showPrivacyOptionsForm(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
