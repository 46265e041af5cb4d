package app.elradex.catecismobr;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.elradex.catecismobr.vision.view.MyBeginVision;

/**
 * Splash screen that sends users to PrivacyVision until the privacy flag is stored, and otherwise
 * opens MyBeginVision after COUNTER_TIME seconds.
 */
public class SplashBeginVision extends AppCompatActivity {
    private static final String PREFS_PRIVACY = "privacy";
    private static final String PREFS_STATUS = "banner_admob";
    private CountDownTimer countDownTimer;
    /**
     * Seconds, not milliseconds: it is multiplied by 1000, so 3 gives 3000 ms.
     */
    private static final long COUNTER_TIME = 3;
    public static final String PREFS_NAME = "Preferences";
    private boolean statusBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.begin);
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        boolean chk_privacy = settings.getBoolean(PREFS_PRIVACY, false);
        this.statusBanner = settings.getBoolean(PREFS_STATUS, false);
        Log.e("MainApplication TAG", String.valueOf(this.statusBanner));
        // A missing key reads as false, so a first launch always shows the privacy screen.
        if (!chk_privacy) {
            startActivity(new Intent(this, PrivacyVision.class));
            finish();
        } else {
            createNotBannerView(COUNTER_TIME);
        }
    }

    // Opens the main screen once the countdown (in seconds) has run out.
    private void createNotBannerView(long countLimit) {
        // Cancelling an earlier timer keeps a second onFinish from opening MyBeginVision twice.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countLimit * 1000, 50L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                SplashBeginVision.this.startActivity();
            }
        };
        countDownTimer.start();
    }

    // Back or a rotation destroys the splash; its timer must not open the next screen then.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * finish() takes the splash off the back stack, so Back does not return to it.
     */
    public void startActivity() {
        startActivity(new Intent(this, MyBeginVision.class));
        finish();
    }
}
