package handlers;

import ads.BannerLoadListener;

import app.elradex.catecismobr.vision.view.PaoDiarioVision;

import com.google.android.gms.ads.MobileAds;

/**
 * Ads of the daily bread screen. 0 (on its own thread): initialises the Mobile Ads SDK, then runs
 * 1 on the UI thread. 1: loads the banner into bannerContainer.
 */
public class PaoAdsTask implements Runnable {
    private final PaoDiarioVision activity;
    private final int step;

    public PaoAdsTask(PaoDiarioVision activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            MobileAds.initialize(activity, new InitListener(0));
            activity.runOnUiThread(new PaoAdsTask(activity, 1));
        } else {
            BannerLoadListener.load(activity, activity.bannerContainer);
        }
    }
}
