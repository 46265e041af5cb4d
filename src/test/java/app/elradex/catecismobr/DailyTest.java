/*
 * Checks the daily message under Robolectric: the app's start loads today's text from the month's
 * raw file into AnalyticsApplication.paodiario, and the alarm set at start fires a notification
 * with that text whose tap opens PaoDiarioVision. It also checks that the daily screen shows the
 * message and a formatted date, and how the remote-config flag reaches the "banner_admob"
 * preference. Every test relies on the application's own start, which Robolectric runs before each
 * test, so nothing is set up by hand. prefs() idles the main looper first, so work posted during
 * that start, or by a config change, has finished before a read.
 */
package app.elradex.catecismobr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import app.elradex.catecismobr.controller.provedir.AlarmReceiver;
import app.elradex.catecismobr.vision.view.PaoDiarioVision;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.LocalDate;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DailyTest {
    /**
     * The remote-config key whose value the app copies into "banner_admob"; the last two tests
     * show it starting true and being stored only when this key changes.
     */
    private static final String KEY = "elradex_catecismobr";

    /** Its own start puts false on the stand-in server before the app's start fetches. */
    public static class ServerFalseApp extends AnalyticsApplication {
        @Override
        public void onCreate() {
            FirebaseRemoteConfig.getInstance().setServerValue(KEY, "false");
            super.onCreate();
        }
    }

    /**
     * The Application Robolectric built for the current test; the helpers and tests below all read
     * through it.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        // Without this idle a write still queued on the main looper would not be seen, and the
        // "banner_admob" checks could read an old state.
        shadowOf(Looper.getMainLooper()).idle();
        return app().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void startLoadsTodaysMessageFromTheMonthFile() throws Exception {
        // The expected text is read straight from the raw file, so the test follows whatever day
        // it runs on.
        LocalDate today = LocalDate.now();
        Resources res = app().getResources();
        // Day padded to two digits: on the 7th the prefix is var N07=" and the month file for
        // March is "mensege3", unpadded.
        String prefix = String.format("var N%02d=\"", today.getDayOfMonth()), expected = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(res.openRawResource(
                res.getIdentifier("mensege" + today.getMonthValue(), "raw", app().getPackageName()))))) {
            // Every line is scanned, so if two lines share the prefix the later one wins.
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith(prefix)) {
                    // Cuts the prefix and the last character: the line var N07="Paz" gives Paz.
                    expected = line.substring(prefix.length(), line.length() - 1);
                }
            }
        }
        // If no line matched, expected stays null; the next line then throws, so a missing day
        // fails the test even when paodiario is also null.
        assertEquals(expected, AnalyticsApplication.paodiario);
        assertFalse(expected.isEmpty());
    }

    @Test
    public void dailyAlarmPostsTodaysMessageWhichOpensTheDailyScreen() throws Exception {
        // The toast comes from the app's start setting the alarm; the test does nothing before
        // reading it.
        assertEquals("Alarm Set", ShadowToast.getTextOfLatestToast());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Expected trigger is today at 08:00:00.000, moved to tomorrow if that is already past: at
        // 09:15 it is 08:00 the next day, at 07:30 it is 08:00 today.
        Calendar eight = Calendar.getInstance();
        eight.set(Calendar.HOUR_OF_DAY, 8);
        eight.set(Calendar.MINUTE, 0);
        eight.set(Calendar.SECOND, 0);
        eight.set(Calendar.MILLISECOND, 0);
        if (eight.before(Calendar.getInstance())) eight.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(eight.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The window length Robolectric records for an alarm set without an explicit window.
        assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, alarm.getWindowLengthMs());
        // The alarm's PendingIntent must target AlarmReceiver; firing it below runs that receiver.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        alarms.fireAlarm(alarm);
        // Lets the receiver post its notification before the notification manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification; it must carry the default channel and today's
        // message as its text.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app().getString(R.string.default_notification_channel_id), posted.getChannelId());
        assertEquals(AnalyticsApplication.paodiario, posted.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content intent starts the activity from the application context, so the
        // start is read from the application's shadow.
        posted.contentIntent.send();
        assertEquals(PaoDiarioVision.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailyScreenShowsMessageAndDateAndGoesBackWithAdsOff() {
        // Ads are off before setup, so the screen is built without ads and the privacy-options
        // item below is expected hidden.
        prefs().edit().putBoolean("banner_admob", false).commit();
        PaoDiarioVision screen = Robolectric.setupActivity(PaoDiarioVision.class);
        LocalDate today = LocalDate.now();
        Resources res = screen.getResources();
        assertEquals(AnalyticsApplication.paodiario,
                ((TextView) screen.findViewById(R.id.TextViewTitle)).getText().toString());
        // Day names are indexed by getValue() % 7, so Monday..Saturday give 1..6 and Sunday gives
        // 0; a Wednesday the 5th of March reads day_week[3] + ", 5 de " + mount_day[2] + " de " +
        // the year.
        assertEquals(res.getStringArray(R.array.day_week)[today.getDayOfWeek().getValue() % 7] + ", "
                        + today.getDayOfMonth() + " de " + res.getStringArray(R.array.mount_day)[today.getMonthValue() - 1]
                        + " de " + today.getYear(),
                ((TextView) screen.findViewById(R.id.TextViewDate)).getText().toString());

        // No menu of its own: an item's popup is anchored on the view that bears the item's id.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.TextViewDate));
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_privacy_options).isVisible());
        // The back button finishes the screen rather than starting another.
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void remoteFlagIsStoredOnlyWhenItsKeyChanges() {
        // The start's fetch leaves the flag true, and since the key has not changed yet, nothing
        // is stored.
        assertTrue(FirebaseRemoteConfig.getInstance().getBoolean(KEY));
        assertFalse(prefs().contains("banner_admob"));
        // A change to another key must not touch the preference.
        FirebaseRemoteConfig.getInstance().setServerValue("other_key", "false");
        assertFalse(prefs().contains("banner_admob"));
        FirebaseRemoteConfig.getInstance().setServerValue(KEY, "false");
        // The default given is true, so reading false proves the change to this key was stored.
        assertFalse(prefs().getBoolean("banner_admob", true));
    }

    @Test
    @Config(application = ServerFalseApp.class)
    public void fetchAtStartStoresTheServerFlag() {
        assertFalse(prefs().getBoolean("banner_admob", true));
    }
}
