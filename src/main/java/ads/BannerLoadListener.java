package ads;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.vision.view.DailyLiturgyVision;

import builders.AdRequestBuilder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import requests.AdRequest;

/**
 * Once the Mobile Ads SDK has initialised, loads the banner into the liturgy screen's
 * bannerContainer.
 */
public class BannerLoadListener implements OnInitializationCompleteListener {
    private final DailyLiturgyVision activity;

    public BannerLoadListener(DailyLiturgyVision activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        activity.bannerContainer.addView(adView);
        adView.loadAd(new AdRequest(new AdRequestBuilder(0)));
    }
}
