/*
 * Shows a portrait screen whose title comes from the static AnalyticsApplication.paodiario field,
 * with the current date written out and a back button. When both ad preferences are true, it
 * requests a consent update and may start PaoAdsTask through requestAds, which runs at most once
 * per instance. The popup menu shows the privacy options item only when consent info exists and
 * reports that it is required.
 */
package app.elradex.catecismobr.vision.view;

import consent.ConsentManager;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.elradex.catecismobr.AnalyticsApplication;
import app.elradex.catecismobr.R;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import handlers.ButtonClickListener;
import handlers.PaoAdsTask;
import handlers.PopupMenuItemListener;
import handlers.ConsentResponseListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PaoDiarioVision extends AppCompatActivity {

    public final int themeId = 2131951654;
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    public static final int defaultValue = 0;
    public ConsentManager consentInfo;
    public FrameLayout bannerContainer;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Orientation for Portrait mode
        setContentView(R.layout.paodiario);

        ((TextView) findViewById(R.id.TextViewTitle)).setText(AnalyticsApplication.paodiario);
        ((TextView) findViewById(R.id.TextViewDate)).setText(formatDate());

        // The back button reports clicks through ButtonClickListener with code 4.
        findViewById(R.id.btn_back).setOnClickListener(new ButtonClickListener(this, 4));



        bannerContainer = findViewById(R.id.bannerAdmob);

        final SharedPreferences sharedPreferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Both flags default to true, so with no saved preferences the ad path runs.
        final boolean ads_removed = sharedPreferences.getBoolean("ads_removed", true);
        final boolean banner_admob = sharedPreferences.getBoolean("banner_admob", true);

        if (ads_removed && banner_admob) {

            Log.e("SplashBibleHarpaVision", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            // Ads are only requested once the consent information allows it
            consentInfo = ConsentManager.getInstance(getApplicationContext());
            // The consent answer comes back later through ConsentResponseListener; the check below
            // only uses the state known now.
            consentInfo.requestConsentInfoUpdate(this, new ConsentResponseListener(this));

            if (consentInfo.consentInformation.canRequestAds()) {
                requestAds();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        View view = findViewById(item.getItemId()); // SAME ID AS MENU ID
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        // consentInfo is set only on the ad path, so with ads off this item stays hidden.
        popupMenu.getMenu().findItem(R.id.menu_privacy_options)
                .setVisible(consentInfo != null && consentInfo.isPrivacyOptionsRequired());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(this, 3));

        return super.onOptionsItemSelected(item);
    }

    /**
     * Same once-only guard; the first call sets the test device list and starts PaoAdsTask on a
     * new thread.
     */
    public final void requestAds() {
        if (this.adsRequested.getAndSet(true)) {

            // Ads already requested, return
            return;
        }

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        Thread adInitTask = new Thread(new PaoAdsTask(this, 0));
        adInitTask.start();
    }

    /**
     * Builds the date text from the weekday and month name arrays and the feed_date_format
     * pattern, filled in the order weekday, day, month, year.
     */
    public final String formatDate() {
        final String[] days = getResources().getStringArray(R.array.day_week);
        final String[] months = getResources().getStringArray(R.array.mount_day);
        // Calendar.MONTH counts from 0, so January picks months[0] directly.
        final int m = Calendar.getInstance().get(Calendar.MONTH);
        final int d = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index
        // from 0 to 6; Wednesday, 4, picks days[3].
        final int w = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // Each field reads a fresh Calendar instance, each holding the time at which it was
        // created.
        final int y = Calendar.getInstance().get(Calendar.YEAR);

        final String dateString = this.getResources().getString(R.string.feed_date_format);
        // The day of the month and the year are passed as strings, not numbers.
        return String.format(dateString, days[w], String.valueOf(d), months[m], String.valueOf(y));
    }
}
