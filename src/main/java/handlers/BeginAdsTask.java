package handlers;

import android.view.View;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.vision.view.MyBeginVision;

import builders.AdRequestBuilder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import interstitial.InterstitialManager;

import requests.AdRequest;

/**
 * Ads of the begin screen. 0 (on its own thread): initialises the Mobile Ads SDK, then runs 1 on
 * the UI thread. 1: loads the banner into bannerContainer and the interstitial into dbHelper, which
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
            MobileAds.b(activity, new InitListener(0));
            activity.runOnUiThread(new BeginAdsTask(activity, 1));
        } else if (step == 1) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
            activity.bannerContainer.addView(adView);
            adView.loadAd(new AdRequest(new AdRequestBuilder(0)));

            activity.dbHelper = new InterstitialManager();
            activity.dbHelper.load(activity, new BeginAdsTask(activity, 2));
        } else {
            activity.loaded = true;
            activity.skipButton.setVisibility(View.VISIBLE);
        }
    }
}
