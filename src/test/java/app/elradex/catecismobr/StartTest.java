/*
 * Follows the app's first screens: on a first start the splash goes straight to the privacy
 * screen, whose expand, decline dialog and accept are checked; on later starts the splash waits
 * three seconds before the begin screen; and the main screen's buttons pick which fragment fills
 * its container. The "privacy" flag in the "Preferences" file is what switches the splash between
 * the two paths. next() pops each started intent, so every start is read once.
 */
package app.elradex.catecismobr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.elradex.catecismobr.view.fragment.CatechismFragment;
import app.elradex.catecismobr.view.fragment.ContactsPrayerFragment;
import app.elradex.catecismobr.view.vision.PresentationCatecismoVision;
import app.elradex.catecismobr.vision.view.MyBeginVision;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The same preference file the app reads; its "privacy" key decides where the splash goes.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    private static String next(Activity activity) {
        // Pops the next start off the shadow's queue, so a second call does not see the same start
        // again; null when nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsPrivacyThenAcceptOpensMainScreen() {
        // No "privacy" key exists yet, so the splash starts PrivacyVision and finishes without any
        // delay.
        Activity splash = Robolectric.setupActivity(SplashBeginVision.class);
        assertEquals(PrivacyVision.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        PrivacyVision privacy = Robolectric.setupActivity(PrivacyVision.class);
        // The letter is rendered from HTML: its heading shows but no raw paragraph tags do.
        String shown = ((TextView) privacy.findViewById(R.id.txtLetter)).getText().toString();
        assertTrue(shown.contains("Política de privacidade"));
        assertFalse(shown.contains("<p>"));
        // This button hides both images and shows the scrolling text.
        privacy.findViewById(R.id.btn_privacy).performClick();
        assertEquals(View.GONE, privacy.findViewById(R.id.logoimg).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.privacyimg).getVisibility());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.scroll).getVisibility());

        // Close writes privacy=false before asking; the default in the read below is true, so
        // false proves the write.
        privacy.findViewById(R.id.close).performClick();
        assertFalse(prefs().getBoolean("privacy", true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel only closes the dialog and the screen stays; a second close with OK finishes it.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(privacy.isFinishing());
        privacy.findViewById(R.id.close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(privacy.isFinishing());

        // A fresh screen, since the one above is finishing.
        privacy = Robolectric.setupActivity(PrivacyVision.class);
        privacy.findViewById(R.id.aceitar).performClick();
        // Accept stores true and starts the main screen.
        assertTrue(prefs().getBoolean("privacy", false));
        assertEquals(PresentationCatecismoVision.class.getName(), next(privacy));
    }

    @Test
    public void laterStartOpensBeginScreenAfterThreeSeconds() {
        // Committed before setup so the splash reads it at once.
        prefs().edit().putBoolean("privacy", true).commit();
        Activity splash = Robolectric.setupActivity(SplashBeginVision.class);
        // At 2.9 s nothing has started; after 0.2 s more, 3.1 s in total, the begin screen has.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(MyBeginVision.class.getName(), next(splash));
        // A second splash is built and destroyed at once; after a further 3.1 s the first splash
        // has started nothing more.
        Robolectric.buildActivity(SplashBeginVision.class).setup().destroy();
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertNull(next(splash));
        // MyBeginVisionTest follows it on to the main screen.
    }

    @Test
    public void mainScreenShowsTheChosenListInItsContainer() {
        FragmentActivity main = Robolectric.setupActivity(PresentationCatecismoVision.class);
        // Buttons pair with codes by index, each code passed as SCAN_CONTENT: ic_oravida gives 5,
        // fabmsg gives 16.
        int[] buttons = {R.id.ic_congrecao, R.id.ic_misterio, R.id.ic_oravida, R.id.ic_prayer, R.id.fabmsg};
        int[] codes = {3, 4, 5, 6, 16};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Idling commits the fragment transaction so the lookup finds the new fragment.
            ShadowLooper.idleMainLooper();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
            assertTrue(shown instanceof CatechismFragment);
            assertEquals(codes[i], shown.requireArguments().getInt("SCAN_CONTENT"));
        }
        // The contact button fills the container with another fragment type.
        main.findViewById(R.id.fb_contact).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ContactsPrayerFragment);
    }
}
