package splash;

import app.elradex.catecismobr.vision.view.MyBeginVision;

/**
 * Runs on its own thread: counts the seconds from one value to another, one a second, and shows
 * them on the begin screen's progress bar (full at the last), set on the UI thread; stops when the
 * screen finishes.
 */
public class SplashProgressTask implements Runnable {
    private final int from;
    private final int to;
    private final MyBeginVision activity;

    public SplashProgressTask(int from, int to, MyBeginVision activity) {
        this.from = from;
        this.to = to;
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = from; i <= to && !activity.isFinishing(); i++) {
            final int progress = i;
            activity.runOnUiThread(
                    () -> activity.progressBar.setProgress(activity.progressBar.getMax() * progress / to));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
