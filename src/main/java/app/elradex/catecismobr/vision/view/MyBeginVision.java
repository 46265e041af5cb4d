/*
 * Runs the launch screen: a progress bar driven by a background SplashProgressTask, a hidden skip
 * button, and either the consent-and-ads flow or a five-second countdown shown in a counter text.
 * When both ad preferences are true, consent is requested and requestAds may start BeginAdsTask;
 * otherwise a ProgressCountDownTimer runs. onPause cancels that countdown and onResume rebuilds it
 * from remainingMillis, with paused and timerDone keeping the two in step. openCatecismo opens
 * PresentationCatecismoVision and finishes this screen.
 */
package app.elradex.catecismobr.vision.view;

import consent.ConsentManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.view.vision.PresentationCatecismoVision;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import handlers.BeginAdsTask;
import handlers.ButtonClickListener;
import handlers.ConsentCallback;
import handlers.PopupMenuItemListener;
import handlers.ProgressCountDownTimer;

import interstitial.InterstitialManager;

import splash.SplashProgressTask;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MyBeginVision extends AppCompatActivity {

    public final int themeId = 2131951654;
    public final int titleStyleId = 2131951730;
    public static final int initialValue = 0;
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    public ProgressBar progressBar;
    /**
     * Holds the banner_admob preference; together with ads_removed it chooses between the ad flow
     * and the countdown.
     */
    public boolean adsEnabled = false;
    public boolean loaded;
    public InterstitialManager adHelper;
    public ProgressCountDownTimer countDownTimer;
    public ImageButton skipButton;
    /**
     * Time left used when onResume rebuilds the timer after a pause.
     */
    public long remainingMillis;
    /**
     * True from a pause that cancelled the countdown until the next resume.
     */
    public boolean paused;
    /**
     * Once true, onPause and onResume no longer touch the countdown.
     */
    public boolean timerDone;
    public ConsentManager consentInfo;
    public FrameLayout bannerContainer;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);

        progressBar = findViewById(R.id.circular_progress);
        progressBar.setProgress(0);

        // Progress updates start on their own thread at every onCreate, given 0, 5 and this
        // activity, before either path below is chosen.
        Thread splashTask = new Thread(new SplashProgressTask(0, 5, this));
        splashTask.start();

        skipButton = findViewById(R.id.posterframe_view_LinearLayoutEnd);
        skipButton.setVisibility(View.INVISIBLE);
        // Starts hidden and reports clicks through ButtonClickListener with code 3.
        skipButton.setOnClickListener(new ButtonClickListener(this, 3));

        bannerContainer = findViewById(R.id.bannerAdmob);

        final SharedPreferences sharedPreferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        final boolean ads_removed = sharedPreferences.getBoolean("ads_removed", true);
        // Both flags default to true, so with no saved preferences the ad path runs and no
        // countdown starts.
        adsEnabled = sharedPreferences.getBoolean("banner_admob", true);

        Log.e("DebugTrace " + ads_removed, String.valueOf(adsEnabled));

        if (ads_removed && adsEnabled) {

            Log.e("MyBeginVision", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            // Ads are only requested once the consent information allows it
            consentInfo = ConsentManager.getInstance(getApplicationContext());
            consentInfo.requestConsentInfoUpdate(this, new ConsentCallback(this, 1));

            if (consentInfo.consentInformation.canRequestAds()) {
                requestAds();
            }
        } else {
            // Countdown path: any earlier timer is cancelled first so two never run together, then
            // a 5000 ms timer starts with the counter text view.
            skipButton.setVisibility(View.INVISIBLE);

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            final TextView cnt = findViewById(R.id.posterframe_view_TextViewCounter);

            countDownTimer = new ProgressCountDownTimer(this, 5000L, cnt);
            countDownTimer.start();
            // Reset so the pause and resume hooks treat the new timer as running.
            paused = false;
            timerDone = false;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.action_menu, menu);
        // consentInfo exists only on the ad path, so with ads off the consent item stays hidden.
        menu.findItem(R.id.menu_ads_consent).setVisible(consentInfo != null && consentInfo.isPrivacyOptionsRequired());

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        View view = findViewById(item.getItemId()); // SAME ID AS MENU ID
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.show();
        // The popup reports choices through PopupMenuItemListener with code 2.
        popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(this, 2));

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Restart the countdown with the time left when it was paused
        if (!timerDone) {
            if (paused) {
                paused = false;
                // The new timer starts from the saved time, not from 5000 ms; with remainingMillis
                // at 3200 it runs for 3200 ms.
                long millis = remainingMillis;

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                final TextView cnt = findViewById(R.id.posterframe_view_TextViewCounter);

                countDownTimer = new ProgressCountDownTimer(this, millis, cnt);
                countDownTimer.start();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // paused makes the cancel happen once per pause, and onResume restarts only after such a
        // pause. Once timerDone is set, or with ads on where no countdown runs, both leave it alone.
        if (!timerDone && countDownTimer != null) {
            if (!paused) {
                countDownTimer.cancel();

                paused = true;
            }
        }
    }

    /**
     * Same once-only guard; the first call sets the test device list and starts BeginAdsTask on a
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

        Thread adInitTask = new Thread(new BeginAdsTask(this, 0));
        adInitTask.start();
    }

    public final void openCatecismo() {
        startActivity(new Intent(this, PresentationCatecismoVision.class));

        // finish() removes the launch screen, so going back from the next screen does not return
        // here.
        finish();
    }
}
