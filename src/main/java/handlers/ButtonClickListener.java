package handlers;

import android.app.Activity;
import android.view.View;

import app.elradex.catecismobr.vision.view.MyBeginVision;

/**
 * A button's click: 3 the begin screen's skip (shows its interstitial, then moves on), 4 the daily
 * bread screen's back (closes it).
 */
public class ButtonClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int which;

    public ButtonClickListener(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 3: {
                MyBeginVision screen = (MyBeginVision) activity;
                screen.adHelper.show(screen);
                screen.openCatecismo();
                break;
            }
            case 4:
                activity.finish();
                break;
        }
    }
}
