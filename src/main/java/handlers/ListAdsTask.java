package handlers;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.vision.view.ListBaseVision;

import builders.AdRequestBuilder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import requests.AdRequest;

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
            MobileAds.b(activity, new InitListener(0));
            activity.runOnUiThread(new ListAdsTask(activity, 1));
        } else {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
            activity.bannerContainer.addView(adView);
            adView.loadAd(new AdRequest(new AdRequestBuilder(0)));
        }
    }
}
