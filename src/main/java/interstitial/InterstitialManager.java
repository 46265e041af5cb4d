package interstitial;

import android.app.Activity;
import android.content.Context;

import app.elradex.catecismobr.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads one interstitial ad and shows it once.
 */
public class InterstitialManager {
    public InterstitialAd interstitialAd;

    /**
     * onLoaded, when given, runs once the ad has loaded.
     */
    public void load(Context context, final Runnable onLoaded) {
        InterstitialAd.load(context, context.getString(R.string.interstitial_ID), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // A shown ad is used up.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                            }
                        });
                        if (onLoaded != null) {
                            onLoaded.run();
                        }
                    }
                });
    }

    /**
     * Shows the loaded ad; does nothing when none has loaded.
     */
    public void show(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
