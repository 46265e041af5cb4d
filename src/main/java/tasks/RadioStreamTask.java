package tasks;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

import app.elradex.catecismobr.vision.view.ListBaseVision;
import handlers.PlaybackCompletionListener;

/**
 * Plays a stream on a new MediaPlayer, kept in ListBaseVision.mediaPlayer so that the screen can
 * pause it. Preparing runs in the background and playback starts once it is prepared.
 */
public class RadioStreamTask {

    private final ListBaseVision activity;

    public RadioStreamTask(final ListBaseVision activity, final int kind) {
        this.activity = activity;
    }

    public void execute(final String url) {
        ListBaseVision.mediaPlayer = new MediaPlayer();
        try {
            ListBaseVision.mediaPlayer.setDataSource(url);
        } catch (final IOException e) {
            Log.e("RadioStreamTask", e.getMessage());
            return;
        }
        ListBaseVision.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                mp.start();
            }
        });
        ListBaseVision.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity, 0));
        ListBaseVision.mediaPlayer.prepareAsync();
    }
}
