/*
 * Restores the play button's icon and the static playing flag when the MediaPlayer reaches the
 * end, so the screen no longer shows the radio as playing.
 */
package handlers;

import android.media.MediaPlayer;
import android.widget.ImageButton;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.vision.view.ListBaseVision;

/** When the radio stream ends, the play button shows the play icon again. */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    private final ListBaseVision activity;

    /**
     * kind is not kept; only the activity is needed, to find the button.
     */
    public PlaybackCompletionListener(final ListBaseVision activity, final int kind) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        ((ImageButton) activity.findViewById(R.id.btn_station_play)).setImageResource(R.drawable.ic_play_menu);
        // Static, so the flag is cleared for the whole screen class, not just this activity
        // instance.
        ListBaseVision.radioPlaying = false;
    }
}
