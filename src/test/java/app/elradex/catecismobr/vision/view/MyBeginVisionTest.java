/*
 * Robolectric tests of MyBeginVision in both ad modes. With ads off, a countdown that starts at 5
 * in a text view is advanced with looper time. It must stop while the activity is paused and end
 * by finishing and starting PresentationCatecismoVision. With ads on, the test checks the progress
 * bar, the single banner, the skip button and an interstitial that skip consumes before the same
 * hand-off.
 */
package app.elradex.catecismobr.vision.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.view.vision.PresentationCatecismoVision;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyBeginVisionTest {

    /** With ads off the begin screen hides its consent menu item, counts 5 s down, holds while paused, then opens the main screen. */
    @Test
    public void countdownPausesAndThenOpensMainScreen() {
        // Committed before the activity is built, so creation sees ads off.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("banner_admob", false).commit();
        ActivityController<MyBeginVision> controller = Robolectric.buildActivity(MyBeginVision.class).setup();
        MyBeginVision screen = controller.get();
        // A null anchor is enough here; the PopupMenu only supplies a Menu.
        PopupMenu options = new PopupMenu(screen, null);
        assertTrue(screen.onCreateOptionsMenu(options.getMenu()));
        assertFalse(options.getMenu().findItem(R.id.menu_ads_consent).isVisible());
        TextView counter = screen.findViewById(R.id.posterframe_view_TextViewCounter);
        assertEquals("5", counter.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds take the counter from 5 to 3, one step per second.
        assertEquals("3", counter.getText().toString());

        controller.pause();
        // Ten paused seconds must not finish the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(screen.timerDone);
        controller.resume();
        // Resuming continues from 3 rather than restarting.
        assertEquals("3", counter.getText().toString());

        // The last 3 seconds reach zero, which makes 5 running seconds in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(screen.timerDone);
        assertTrue(screen.isFinishing());
        assertEquals(PresentationCatecismoVision.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** With ads on (the default) the progress runs, consent is gathered, ads are requested once, then skip shows the interstitial and moves on. */
    @Test
    public void adsLoadThenSkipShowsInterstitialAndOpensMainScreen() throws InterruptedException {
        MyBeginVision screen = Robolectric.setupActivity(MyBeginVision.class);
        // A real sleep followed by idling lets background work post its results to the main
        // looper.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.progressBar.getProgress() > 0);
        assertEquals(1, screen.bannerContainer.getChildCount());
        assertTrue(screen.bannerContainer.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, screen.skipButton.getVisibility());

        assertNotNull(screen.adHelper.interstitialAd);
        screen.skipButton.performClick();
        // Skip shows the loaded interstitial and clears the reference.
        assertNull(screen.adHelper.interstitialAd);
        assertTrue(screen.isFinishing());
        assertEquals(PresentationCatecismoVision.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
