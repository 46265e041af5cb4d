/*
 * Robolectric tests drive DailyLiturgyVision through real activity lifecycles and check several
 * things: which fragment sits in R.id.fragment_hymn, text resizing and its stored size, sharing,
 * the options menu, the ad banner and interstitial, and the notification permission request. Each
 * test writes "banner_admob" before the activity is built, so each activity starts with ads fixed
 * on or off. The helpers idle the main looper after clicks so fragment transactions commit before
 * any assertion. Expected texts come straight from raw resources, not from the fragments.
 */
package app.elradex.catecismobr.vision.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import app.elradex.catecismobr.PrivacyVision;
import app.elradex.catecismobr.R;
import com.google.android.gms.ads.AdView;
import fragments.CatechismFragment;
import fragments.HymnFragment;
import fragments.PrayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class DailyLiturgyVisionTest {
    /**
     * Mode 0 is MODE_PRIVATE; tests seed this store before launch and read "hinosize" back from
     * it.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0);
    }

    private ActivityController<DailyLiturgyVision> build(boolean ads) {
        // commit() writes synchronously, so the flag is stored before setup() runs the activity's
        // creation.
        prefs().edit().putBoolean("banner_admob", ads).commit();
        // Only builds the controller, so a caller can change activity fields before setup(), as
        // the notice test does.
        return Robolectric.buildActivity(DailyLiturgyVision.class,
                new Intent(RuntimeEnvironment.getApplication(), DailyLiturgyVision.class));
    }

    private Fragment shown(DailyLiturgyVision a) {
        // Fragment commits are posted, so the looper must run them before the container is
        // queried.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_hymn);
    }

    private void click(DailyLiturgyVision a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String raw(int id) {
        // "\\A" matches only the start of input, so next() returns the whole resource as one
        // token; an empty resource throws NoSuchElementException.
        return new Scanner(RuntimeEnvironment.getApplication().getResources().openRawResource(id), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void startsOnHymnButtonsSwapOnBackStackBackOnHymnCloses() {
        ActivityController<DailyLiturgyVision> c = build(false).setup();
        DailyLiturgyVision a = c.get();
        assertEquals(raw(R.raw.hymn0).split("\n")[0], ((HymnFragment) shown(a)).hymnLine1.getText().toString());
        click(a, R.id.button_prayer);
        // After recreation the prayer fragment must still be shown and currentFragment must point
        // at that same instance.
        a = c.recreate().get();
        assertTrue(shown(a) instanceof PrayerFragment);
        assertSame(shown(a), a.currentFragment);
        click(a, R.id.button_catechism);
        assertTrue(shown(a) instanceof CatechismFragment);
        // Prayer and then catechism each pushed one entry over the starting hymn.
        assertEquals(2, a.getSupportFragmentManager().getBackStackEntryCount());
        a.onBackPressed();
        assertTrue(shown(a) instanceof PrayerFragment);
        assertSame(shown(a), a.currentFragment);
        // Popping one entry goes back to prayer and leaves the activity running.
        assertFalse(a.isFinishing());
        click(a, R.id.button_hymn);
        assertTrue(shown(a) instanceof HymnFragment);
        a.onBackPressed();
        // One back press from the hymn must finish, whatever entries the earlier buttons pushed.
        assertTrue(a.isFinishing());
    }

    @Test
    public void plusAndMinusResizeWithinBoundsStoreHinosizeForTheNextFragment() {
        DailyLiturgyVision a = build(false).setup().get();
        HymnFragment h = (HymnFragment) shown(a);
        // Thirty presses pass the upper bound; growth must stop below 80 px where one more 10%
        // step reaches it, e.g. 73 passes (73 × 1.1 = 80.3) but 72 fails (79.2).
        for (int i = 0; i < 30; i++) click(a, R.id.plus);
        float size = h.hymnLine1.getTextSize();
        assertTrue(size < 80 && size * 1.1f >= 80);
        assertEquals(size, h.hymnLine13.getTextSize(), 0);
        // A default of 0 makes a missing key fail the comparison.
        assertEquals(size, prefs().getFloat("hinosize", 0), 0);
        for (int i = 0; i < 40; i++) click(a, R.id.minus);
        size = h.hymnLine13.getTextSize();
        // Shrinking stops above 18 where a 5% step reaches it, e.g. 18.9 × 0.95 = 17.955.
        assertTrue(size > 18 && size * 0.95f <= 18);
        assertEquals(size, prefs().getFloat("hinosize", 0), 0);
        click(a, R.id.button_catechism);
        // The next fragment must open at the stored size.
        assertEquals(size, ((CatechismFragment) shown(a)).catechismText.getTextSize(), 0);
    }

    @Test
    public void shareSendsTheShownTextThroughSharedAction() {
        DailyLiturgyVision a = build(false).setup().get();
        click(a, R.id.button_prayer);
        PrayerFragment p = (PrayerFragment) shown(a);
        // shareText is static and holds the whole liturgy_prayer resource.
        assertEquals(raw(R.raw.liturgy_prayer), PrayerFragment.shareText);
        // prayerLine5 shows index 4 of the shared text.
        assertEquals(PrayerFragment.shareText.split("\n")[4], p.prayerLine5.getText().toString());
        click(a, R.id.share);
        assertEquals(a.getString(R.string.share_whatsapp), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the recorded intent, so a second call would not see it
        // again.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // startsWith allows extra text after the prayer.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(PrayerFragment.shareText));
    }

    @Test
    public void showHymnShowsHymnNAndMenuPrivacyOpensPrivacyAndFinishes() {
        DailyLiturgyVision a = build(false).setup().get();
        a.showHymn(2);
        // hymnLine13 shows index 12 of hymn2.
        assertEquals(raw(R.raw.hymn2).split("\n")[12], ((HymnFragment) shown(a)).hymnLine13.getText().toString());
        // The PopupMenu only supplies an empty Menu for the activity to fill.
        PopupMenu menu = new PopupMenu(a, a.findViewById(R.id.fragment_hymn));
        a.onCreateOptionsMenu(menu.getMenu());
        assertTrue(a.onOptionsItemSelected(menu.getMenu().findItem(R.id.privacy)));
        assertEquals(PrivacyVision.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void adsWithConsentStartOnceIntoAdContainerViewNoticeOnlyWhenSetInterstitialGuarded() {
        DailyLiturgyVision a = build(true).setup().get();
        assertSame(a.findViewById(R.id.adContainerView), a.bannerContainer);
        assertTrue(a.bannerContainer.getChildAt(0) instanceof AdView);
        // A second initAds must not add another banner.
        a.initAds();
        assertEquals(1, a.bannerContainer.getChildCount());
        // Without showSnackbar set, the ads notice toast is not shown.
        assertFalse(ShadowToast.showedToast(a.getString(R.string.ads_show)));
        ActivityController<DailyLiturgyVision> noticed = build(true);
        // Set before setup() so creation sees the flag.
        noticed.get().showSnackbar.set(true);
        noticed.setup();
        assertTrue(ShadowToast.showedToast(a.getString(R.string.ads_show)));
        a.loadInterstitial();
        // interstitialLoading is still true after setup, so this call loads nothing.
        assertNull(a.interstitialAd);
        a.interstitialLoading = false;
        // With the guard cleared, the load completes within the call, so the ad is set at once.
        a.loadInterstitial();
        assertNotNull(a.interstitialAd);
    }

    @Test
    public void asksForPostNotificationsOnlyWhenNotGranted() {
        DailyLiturgyVision a = build(false).setup().get();
        // Without the grant, launching requests exactly POST_NOTIFICATIONS.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Once granted, a new activity requests nothing.
        assertNull(shadowOf(build(false).setup().get()).getLastRequestedPermission());
    }
}
