package handlers;

import ads.BannerLoadListener;

import android.view.View;

import app.elradex.catecismobr.vision.view.MyBeginVision;

import com.google.android.gms.ads.MobileAds;

import interstitial.InterstitialManager;

/**
 * Ads of the begin screen. 0 (on its own thread): initialises the Mobile Ads SDK, then runs 1 on
 * the UI thread. 1: loads the banner into bannerContainer and the interstitial into adHelper, which
 * runs 2 once loaded. 2: marks it loaded and shows the skip button.
 */
public class BeginAdsTask implements Runnable {
    private final MyBeginVision activity;
    private final int step;

    public BeginAdsTask(MyBeginVision activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            MobileAds.initialize(activity, new InitListener(0));
            activity.runOnUiThread(new BeginAdsTask(activity, 1));
        } else if (step == 1) {
            BannerLoadListener.load(activity, activity.bannerContainer);

            activity.adHelper = new InterstitialManager();
            activity.adHelper.load(activity, new BeginAdsTask(activity, 2));
        } else {
            activity.loaded = true;
            activity.skipButton.setVisibility(View.VISIBLE);
        }
    }
}
