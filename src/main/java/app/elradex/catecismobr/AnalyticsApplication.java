/*
 * At process start this reads today's message from a monthly raw text resource into the static
 * paodiario and schedules a daily 08:00 broadcast to AlarmReceiver. It also sets up Firebase
 * Remote Config with no minimum fetch interval and bundled defaults. The banner flag reaches the
 * SharedPreferences key "banner_admob" by two routes: an initial fetchAndActivate, and a real-time
 * listener that activates only when the flag's key is among the updated keys. Both routes end in
 * storeBannerFlag, which also keeps the value in the static statusBanner.
 */
package app.elradex.catecismobr;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.elradex.catecismobr.controller.provedir.AlarmReceiver;
import app.elradex.catecismobr.data.model.Question;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;

public class AnalyticsApplication extends Application {
    private static final String TAG = "MainApplication TAG";
    /**
     * This is the Remote Config key read by storeBannerFlag, and real-time updates that leave it
     * out are ignored.
     */
    private static final String BANNER_FLAG_KEY = "elradex_catecismobr";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Activity currentActivity;
    private static boolean statusBanner;
    public static final String PREFS_NAME = "Preferences";
    private SharedPreferences.Editor editor;
    private PendingIntent pendingIntent;
    private AlarmManager alarmManager;

    /**
     * It stays empty when no line matches today or reading the file fails.
     */
    public static String paodiario = "";
    private Calendar calendar;

    @Override
    public void onCreate() {
        super.onCreate();

       // The file is read synchronously on the main thread, before any Remote Config work starts.
       paoDiario();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The defaults give getBoolean a value before any fetch has been activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        Log.e(TAG, "Updated keys: 2");
        mFirebaseRemoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                Log.e(TAG, "Updated keys:" + configUpdate.getUpdatedKeys());

                // On completion storeBannerFlag runs whether or not activation succeeded, and it
                // reads whatever values are active at that point.
                if (configUpdate.getUpdatedKeys().contains(BANNER_FLAG_KEY)) {
                    mFirebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            storeBannerFlag();
                        }
                    });
                }
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
                Log.e(TAG, "Config update error with code: " + error.getCode(), error);
            }
        });

        // The update listener is registered before this first fetch starts.
        fetchBannerFlag();
        ativeAlarme();
    }

    // Reads today's message from the month's raw file, where each line looks like var NDD="...".
    public void paoDiario() {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Context ctx = getApplicationContext();
        Resources res = ctx.getResources();
        // Calendar.MONTH is zero-based, so March (2) maps to the resource "mensege3"; if no such
        // resource exists, openRawResource throws and the catch below handles it.
        int id = res.getIdentifier("mensege" + (month + 1), "raw", ctx.getPackageName());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(id)))) {
            new Question();
            while (true) {
                String mLine = reader.readLine();
                if (mLine == null) {
                    break;
                }
                String[] parts = mLine.split("=");
                // Only the text before the first "=" is compared, so on day 7 a line must start
                // exactly with "var N07".
                if (parts[0].equals("var N" + stringTo(day))) {
                    // The replacements work on the whole line, so an "=" inside the message
                    // survives, but every double quote is removed. For example, var N07="Texto"
                    // becomes Texto.
                    mLine = mLine.replace("var N" + stringTo(day) + "=\"", "");
                    mLine = mLine.replace("\"", "");
                    paodiario = mLine;
                    break;
                }

            }
        } catch (Exception e) {
            Log.e("Ernesto ", e.getMessage());
        }

    }

    /**
     * This pads the day to two digits: 5 gives "05" and 12 gives "12".
     */
    private String stringTo(int day) {
        if (day > 9) {
            return String.valueOf(day);
        } else {
            return "0" + day;
        }
    }

    private void storeBannerFlag() {
        // The value is the active fetched value, or the XML default when nothing has been
        // activated.
        Boolean acepte = mFirebaseRemoteConfig.getBoolean(BANNER_FLAG_KEY);
        Log.e(TAG, "Condigo de aceite: " + acepte);
        SharedPreferences mPrefs = getSharedPreferences("Preferences", MODE_PRIVATE);
        statusBanner = acepte;
        editor = mPrefs.edit();
        editor.putBoolean("banner_admob", statusBanner).apply();
        editor.commit();

    }

    private void fetchBannerFlag() {
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.isSuccessful();

                            if (task.isSuccessful()) {
                                updated = task.getResult();
                                Log.e(TAG, "Config params updated: " + updated);
                            }

                            // fetchAndActivate yields true only when activation changed the active
                            // values, so an unchanged config does not rewrite the stored flag.
                            if (updated) {

                                storeBannerFlag();
                            }
                        }
                    }
                });
    }

    private void ativeAlarme() {
        calendar = Calendar.getInstance();
        // The first trigger is the next 08:00: today's, or tomorrow's once today's has passed.
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.before(Calendar.getInstance()))
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        try {

            alarmManager = (AlarmManager) getSystemService(this.ALARM_SERVICE);
            Intent it = new Intent(this, AlarmReceiver.class);
            // The same context, request code and intent give the same PendingIntent on every
            // start, so the new alarm replaces the earlier one instead of adding another.
            pendingIntent = PendingIntent.getBroadcast(this, 0, it, 0);
            // RTC_WAKEUP wakes the device, and the inexact repeat lets the system shift delivery
            // around 08:00 to batch it with other alarms.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
            // The toast appears on every process start, because onCreate reschedules the alarm
            // each time.
            Toast.makeText(this, "Alarm Set", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Alarm not set", e);
        }

    }

}
