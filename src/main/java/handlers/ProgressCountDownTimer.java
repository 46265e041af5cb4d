package handlers;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.elradex.catecismobr.vision.view.MyBeginVision;

/**
 * The begin screen's countdown: each second shows the seconds left and keeps the time left in
 * remainingMillis (onResume restarts from it); at the end marks timerDone and moves on.
 */
public class ProgressCountDownTimer extends CountDownTimer {
    private final MyBeginVision activity;
    private final TextView counter;

    public ProgressCountDownTimer(MyBeginVision activity, long millis, TextView counter) {
        super(millis, 1000);
        this.activity = activity;
        this.counter = counter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.remainingMillis = millisUntilFinished;
        // Rounded up: 4999 ms left shows 5.
        counter.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        activity.timerDone = true;
        activity.openCatecismo();
    }
}
