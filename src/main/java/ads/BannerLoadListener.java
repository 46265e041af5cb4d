package ads;

import android.content.Context;
import android.view.ViewGroup;

import app.elradex.catecismobr.vision.view.DailyLiturgyVision;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdRequest;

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
        load(activity, activity.bannerContainer);
    }

    /**
     * Loads a banner into the container; the other screens' ad tasks load theirs here too.
     */
    public static void load(Context context, ViewGroup container) {
        AdView adView = new AdView(context);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
