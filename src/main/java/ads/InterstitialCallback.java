package ads;

import app.elradex.catecismobr.vision.view.DailyLiturgyVision;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The liturgy screen's interstitial load: a loaded ad is kept in interstitialAd; either way the
 * load is over.
 */
public class InterstitialCallback extends InterstitialAdLoadCallback {
    private final DailyLiturgyVision activity;

    public InterstitialCallback(DailyLiturgyVision activity, int which) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        activity.interstitialLoading = false;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        activity.interstitialLoading = false;
    }
}
