package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.elradex.catecismobr.vision.view.LetterCatechismVision;

/**
 * The two images of the support dialog: 0 opens the Zen Dotas page in the store, 1 the app's own
 * page, where it can be supported.
 */
public class DialogClickListener implements View.OnClickListener {
    private final LetterCatechismVision activity;
    private final int which;

    public DialogClickListener(LetterCatechismVision activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        String url = which == 0
                ? "https://play.google.com/store/search?q=Zen%20Dotas&c=apps"
                : "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
