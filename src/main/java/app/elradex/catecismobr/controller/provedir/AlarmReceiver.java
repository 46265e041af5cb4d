/*
 * Builds and posts the daily notification each time the alarm broadcast arrives. It refreshes the
 * application's static message first, makes sure the channel exists, and wraps an Intent for
 * PaoDiarioVision in a PendingIntent that the notification fires when tapped.
 */
package app.elradex.catecismobr.controller.provedir;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.elradex.catecismobr.AnalyticsApplication;
import app.elradex.catecismobr.R;
import app.elradex.catecismobr.vision.view.PaoDiarioVision;

/**
 * Fired by the daily alarm that AnalyticsApplication schedules: posts today's message, and a tap
 * on it opens PaoDiarioVision.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The process may have lived since an earlier day: today's message is read again.
        ((AnalyticsApplication) context.getApplicationContext()).paoDiario();
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel that already exists leaves it
        // unchanged, so doing it on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_UPDATE_CURRENT reuses request code 0's PendingIntent with this Intent.
        // FLAG_IMMUTABLE keeps the receiving side from changing it.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, PaoDiarioVision.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notificacion)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(AnalyticsApplication.paodiario)
                .setContentIntent(open)
                .setAutoCancel(true);
        // The id is 0 every time, so a new day's notification replaces the previous one instead of
        // stacking.
        manager.notify(0, builder.build());
    }
}
