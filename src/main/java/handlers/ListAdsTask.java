package handlers;

import ads.BannerLoadListener;

import app.elradex.catecismobr.vision.view.ListBaseVision;

import com.google.android.gms.ads.MobileAds;

/**
 * Ads of the list screen. 0 (on its own thread): initialises the Mobile Ads SDK, then runs 1 on the
 * UI thread. 1: loads the banner into bannerContainer.
 */
public class ListAdsTask implements Runnable {
    private final ListBaseVision activity;
    private final int step;

    public ListAdsTask(ListBaseVision activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            MobileAds.initialize(activity, new InitListener(0));
            activity.runOnUiThread(new ListAdsTask(activity, 1));
        } else {
            BannerLoadListener.load(activity, activity.bannerContainer);
        }
    }
}
