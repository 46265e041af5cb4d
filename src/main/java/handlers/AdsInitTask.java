package handlers;

import ads.BannerLoadListener;

import app.elradex.catecismobr.vision.view.LetterCatechismVision;

import com.google.android.gms.ads.MobileAds;

import interstitial.InterstitialManager;

/**
 * Ads of the text screen. 0 (on its own thread): initialises the Mobile Ads SDK, then runs 1 on the
 * UI thread. 1: loads the banner into bannerContainer and the interstitial into adHelper.
 */
public class AdsInitTask implements Runnable {
    private final LetterCatechismVision activity;
    private final int step;

    public AdsInitTask(LetterCatechismVision activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            MobileAds.initialize(activity, new InitListener(0));
            activity.runOnUiThread(new AdsInitTask(activity, 1));
        } else {
            BannerLoadListener.load(activity, activity.bannerContainer);

            activity.adHelper = new InterstitialManager();
            activity.adHelper.load(activity, null);
        }
    }
}
