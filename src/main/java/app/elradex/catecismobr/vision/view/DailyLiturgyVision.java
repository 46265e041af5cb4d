/*
 * Runs one screen whose single container switches between a hymn, a prayer and a catechism
 * fragment. Buttons on the screen switch fragments, scale the text and share the shown text, and
 * the screen can also carry banner and interstitial ads. The field currentFragment is the shared
 * state: onCreate, showFragment, showHymn and onBackPressed set it, and onButton picks its size
 * and share branch by its runtime type. Each switch replaces the container content and pushes a
 * back stack entry, so back returns to the previous fragment, except that back with a hymn
 * fragment on screen closes the activity. Ads start only when two stored flags allow them.
 */
package app.elradex.catecismobr.vision.view;

import androidx.core.app.ActivityCompat;

import androidx.core.content.PermissionChecker;

import consent.ConsentManager;

import callbacks.ConsentUpdateListener;

import app.elradex.catecismobr.controller.utils.SharedAction;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.elradex.catecismobr.PrivacyVision;
import app.elradex.catecismobr.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import fragments.CatechismFragment;
import fragments.HymnFragment;
import fragments.PrayerFragment;

import androidx.appcompat.app.AppCompatActivity;

import ads.BannerLoadListener;
import handlers.InitListener;
import ads.InterstitialCallback;

import ui.SnackbarHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Daily liturgy screen: hosts three swappable fragments (Hymn, Prayer, Catechism)
 * inside a single activity, alongside a share button, text-size controls and a banner ad.
 *
 * - Pick the fragment to show with {@link #showFragment(int)}
 * - Pick the hymn to show with {@link #showHymn(int)}
 * - Going back while the Hymn fragment is on screen closes the activity
 */
public class DailyLiturgyVision extends AppCompatActivity {
    /**
     * Static, so every instance of this activity shares one reference. onCreate and onBackPressed
     * both reassign it from getSupportFragmentManager, and showFragment and showHymn use whichever
     * value was stored last.
     */
    public static FragmentManager fragmentManager;
    /**
     * The size and share branches of onButton cast this by its type, so a null value or any other
     * type makes those branches do nothing.
     */
    public Fragment currentFragment;
    /**
     * Assigned only on the ad path of onCreate, so it stays null when either ad flag is false.
     */
    public ConsentManager consentManager;
    /**
     * initAds flips this with getAndSet, so the first caller runs the body and every later call
     * skips it, even when calls overlap.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    /**
     * Read once when the instance is built. onCreate compares it with 32 to decide whether to ask
     * for the notification permission.
     */
    public final int sdkVersion = Build.VERSION.SDK_INT;
    /**
     * Only read inside the first run of initAds. Setting it after that run has no effect on the
     * snackbar.
     */
    public final AtomicBoolean showSnackbar = new AtomicBoolean(false);
    /**
     * Banner holder looked up from the layout. initAds also uses it as the anchor view for its
     * snackbar.
     */
    public FrameLayout bannerContainer;
    /**
     * Works with interstitialLoading as the guard in loadInterstitial: a new request starts only
     * when no ad is held here.
     */
    public InterstitialAd interstitialAd;
    /**
     * Starts true, so loadInterstitial returns at once until this flag has been set to false.
     * loadInterstitial sets it back to true before each request.
     */
    public boolean interstitialLoading = true;

    // The buttons map to these indices (see onButton)
    public static final int LITURGY = 0;
    /**
     * showFragment checks only PRAYER and CATECHISM. Any other value, LITURGY included, lands in
     * the hymn branch.
     */
    public static final int PRAYER = 1;
    public static final int CATECHISM = 2;

    /**
     * Lays out the screen, puts the opening fragment in place, starts ads when allowed, and on
     * newer Android versions asks for the notification permission. The fragment manager is stored
     * before the first transaction because showFragment and showHymn read the same static field
     * later.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must provide the fragment_hymn container and adContainerView, since both are
        // looked up by id below.
        setContentView(R.layout.activity_hymn);

        // Start with the Hymn view on screen
        fragmentManager = getSupportFragmentManager();
        // This is the fragment onBackPressed finds at start, so back from the opening screen
        // finishes the activity. A recreated activity keeps the fragment the manager restored.
        currentFragment = new HymnFragment(this);
        // On a recreate the fragment manager has already restored the earlier fragment into the
        // container, so adding another one would put a second fragment in it. In that case the
        // HymnFragment built just above is dropped unused.
        if (savedInstanceState != null) {
            // This returns null if nothing sits in the container, and then the size and share
            // branches of onButton do nothing.
            currentFragment = fragmentManager.findFragmentById(R.id.fragment_hymn);
        } else if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Uses add, not replace, and pushes no back stack entry, so this first fragment cannot
            // be popped. The first back press therefore finds a HymnFragment and finishes the
            // activity.
            transaction.add(R.id.fragment_hymn, currentFragment);
            transaction.commit();
        }

        bannerContainer = findViewById(R.id.adContainerView);

        // Both flags come from the private "Preferences" file, the same file the text-size code
        // writes to.
        SharedPreferences sharedPreferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        // A missing key reads as true, so with no stored values ads are allowed. Ads start here
        // only when both flags are true; for example, ads_removed set to false on its own turns
        // off the whole block.
        boolean adsKey = sharedPreferences.getBoolean("ads_removed", true);
        boolean adsKeyHymn = sharedPreferences.getBoolean("banner_admob", true);

        if (adsKey && adsKeyHymn) {
            // Logs at error level under the tag TAG and does not change control flow.
            Log.e("TAG", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
            // First SDK initialization, with its own listener. initAds calls initialize again,
            // this time with the banner listener.
            MobileAds.initialize(this, new InitListener(0));

            consentManager = ConsentManager.getInstance(getApplicationContext());
            // Starts a consent refresh, with a listener built from this activity. The result
            // arrives in that listener, not here.
            consentManager.requestConsentInfoUpdate(this, new ConsentUpdateListener(this, 28));

            // Reads the consent state already held, so ads can start now without waiting for the
            // refresh above. initAds runs its body only once, so any later call from another path
            // does nothing more.
            if (consentManager.consentInformation.canRequestAds())
                initAds();
        }

        // The runtime notification permission exists from API 33, hence the check above 32. On
        // older versions nothing is requested, and the request returns with code 200.
        if (sdkVersion > 32 && PermissionChecker.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 200);
    }

    /**
     * Returning true makes the inflated menu appear in the action bar.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Loads the menu used by the action bar
        getMenuInflater().inflate(R.menu.menu_hymn, menu);
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to every fragment the support manager holds, so the one that started
        // the request still receives it, whichever fragment is now on screen.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Privacy link from the action bar menu - opens the Privacy view and closes this one
        if (item.getItemId() == R.id.privacy) {
            startActivity(new Intent(this, PrivacyVision.class));
            // Finishing right after starting the privacy screen means back from there does not
            // return here. The back stack of fragments built on this screen is lost with it.
            finish();
            return true;
        }

        // Otherwise let the default behaviour handle it
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Closing the Hymn view closes the whole activity
        fragmentManager = getSupportFragmentManager();
        // Reads the container itself, not currentFragment, so the check matches what is actually
        // on screen.
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_hymn);
        // When a HymnFragment fills the container the activity finishes, but super.onBackPressed
        // still runs afterwards. With Prayer or Catechism shown, only the default back handling
        // runs; it pops the back stack, and the sizes and share then act on the fragment shown.
        if (fragment instanceof HymnFragment) {
            finish();
        }

        // When the back stack is empty, this default step finishes the activity on its own.
        super.onBackPressed();
        // Read again after the pop so that currentFragment matches the container. A null result
        // leaves the size and share branches idle.
        currentFragment = fragmentManager.findFragmentById(R.id.fragment_hymn);
    }

    // Buttons

    public void onButton(View view) {
        // One click handler serves every button wired to it. An id outside the six listed falls
        // through every branch, and nothing happens.
        if (view.getId() == R.id.button_hymn) {
            showFragment(LITURGY);
        } else if (view.getId() == R.id.button_prayer) {
            showFragment(PRAYER);
        } else if (view.getId() == R.id.button_catechism) {
            showFragment(CATECHISM);
        } else if (view.getId() == R.id.plus) {
            // Each plus step multiplies the current pixel size by 1.1. Every text view is scaled
            // and checked on its own.
            float hShowZoom = 1.1f;
            if (currentFragment instanceof HymnFragment) {
                HymnFragment hymnFrag = (HymnFragment) currentFragment;
                float size = hymnFrag.hymnLine1.getTextSize() * hShowZoom;
                // The condition reduces to size < 80, because any size of 18 or less is also below
                // 80. For example, 20px becomes 22 and is set, while 75px would become 82.5, so
                // that view stays at 75.
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    // Every line writes the same key, hinosize. After one tap the stored value is
                    // the size of the last line that passed its check.
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine1.getTextSize());
                    // commit writes synchronously on the main thread, once for each line that
                    // changed, up to thirteen times per tap in this branch.
                    hymnFrag.prefsEditor.commit();
                }
                // Lines are checked separately, so lines that started at different sizes can drift
                // apart: one stops below 80 while another keeps growing.
                size = hymnFrag.hymnLine2.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine2.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine3.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine3.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine3.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine4.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine4.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine4.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine5.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine5.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine5.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine6.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine6.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine6.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine7.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine7.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine7.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine8.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine8.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine8.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine9.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine9.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine9.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine10.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine10.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine10.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine11.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine11.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine11.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine12.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine12.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine12.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine13.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    hymnFrag.hymnLine13.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine13.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
            } else if (currentFragment instanceof PrayerFragment) {
                PrayerFragment prayFrag = (PrayerFragment) currentFragment;
                // Same rule on the five prayer lines. It also writes the shared hinosize key, so
                // this branch and the other two overwrite one another's stored size.
                float size = prayFrag.prayerLine1.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    prayFrag.prayerLine1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    prayFrag.prefsEditor = prayFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    prayFrag.prefsEditor.putFloat("hinosize", prayFrag.prayerLine1.getTextSize());
                    prayFrag.prefsEditor.commit();
                }
                size = prayFrag.prayerLine2.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    prayFrag.prayerLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    prayFrag.prefsEditor = prayFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    prayFrag.prefsEditor.putFloat("hinosize", prayFrag.prayerLine2.getTextSize());
                    prayFrag.prefsEditor.commit();
                }
                size = prayFrag.prayerLine3.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    prayFrag.prayerLine3.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    prayFrag.prefsEditor = prayFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    prayFrag.prefsEditor.putFloat("hinosize", prayFrag.prayerLine3.getTextSize());
                    prayFrag.prefsEditor.commit();
                }
                size = prayFrag.prayerLine4.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    prayFrag.prayerLine4.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    prayFrag.prefsEditor = prayFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    prayFrag.prefsEditor.putFloat("hinosize", prayFrag.prayerLine4.getTextSize());
                    prayFrag.prefsEditor.commit();
                }
                size = prayFrag.prayerLine5.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    prayFrag.prayerLine5.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    prayFrag.prefsEditor = prayFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    prayFrag.prefsEditor.putFloat("hinosize", prayFrag.prayerLine5.getTextSize());
                    prayFrag.prefsEditor.commit();
                }
            } else if (currentFragment instanceof CatechismFragment) {
                CatechismFragment catFrag = (CatechismFragment) currentFragment;
                // One view is scaled three times in a row, and each step reads the size just set,
                // so a tap compounds to about 1.33 times. For example, 30px becomes 33, then 36.3,
                // then 39.93. Near the cap, 70 becomes 77; the next step would reach 84.7 and is
                // refused; the third step starts again from 77 and is refused too.
                float size = catFrag.catechismText.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    catFrag.catechismText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    catFrag.prefsEditor = catFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    catFrag.prefsEditor.putFloat("hinosize", catFrag.catechismText.getTextSize());
                    catFrag.prefsEditor.commit();
                }
                size = catFrag.catechismText.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    catFrag.catechismText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    catFrag.prefsEditor = catFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    catFrag.prefsEditor.putFloat("hinosize", catFrag.catechismText.getTextSize());
                    catFrag.prefsEditor.commit();
                }
                size = catFrag.catechismText.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size <= 18)) {
                    catFrag.catechismText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    catFrag.prefsEditor = catFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    catFrag.prefsEditor.putFloat("hinosize", catFrag.catechismText.getTextSize());
                    catFrag.prefsEditor.commit();
                }
            }
        } else if (view.getId() == R.id.minus) {
            // Each minus step multiplies the current pixel size by 0.95.
            float hShowZoom = 0.95f;
            if (currentFragment instanceof HymnFragment) {
                HymnFragment hymnFrag = (HymnFragment) currentFragment;
                float size = hymnFrag.hymnLine1.getTextSize() * hShowZoom;
                // The two arms together reduce to size > 18, and there is no upper check, so any
                // size above 80 always shrinks. For example, 19px gives 18.05 and is set, while
                // 18.9px would give about 17.96, so that view stays at 18.9.
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine1.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine2.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine2.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine3.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine3.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine3.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine4.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine4.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine4.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine5.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine5.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine5.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine6.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine6.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine6.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine7.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine7.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine7.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine8.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine8.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine8.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine9.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine9.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine9.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine10.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine10.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine10.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine11.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine11.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine11.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine12.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine12.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine12.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
                size = hymnFrag.hymnLine13.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    hymnFrag.hymnLine13.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    hymnFrag.prefsEditor = hymnFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    hymnFrag.prefsEditor.putFloat("hinosize", hymnFrag.hymnLine13.getTextSize());
                    hymnFrag.prefsEditor.commit();
                }
            } else if (currentFragment instanceof PrayerFragment) {
                PrayerFragment prayFrag = (PrayerFragment) currentFragment;
                // Same greater-than-18 rule, applied to each of the five prayer lines with its own
                // check.
                float hymnSize = prayFrag.prayerLine1.getTextSize() * hShowZoom;
                if ((hymnSize < 80) && (hymnSize > 18) || (hymnSize >= 80)) {
                    prayFrag.prayerLine1.setTextSize(TypedValue.COMPLEX_UNIT_PX, hymnSize);
                    prayFrag.prefsEditor = prayFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    prayFrag.prefsEditor.putFloat("hinosize", prayFrag.prayerLine1.getTextSize());
                    prayFrag.prefsEditor.commit();
                }
                hymnSize = prayFrag.prayerLine2.getTextSize() * hShowZoom;
                if ((hymnSize < 80) && (hymnSize > 18) || (hymnSize >= 80)) {
                    prayFrag.prayerLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, hymnSize);
                    prayFrag.prefsEditor = prayFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    prayFrag.prefsEditor.putFloat("hinosize", prayFrag.prayerLine2.getTextSize());
                    prayFrag.prefsEditor.commit();
                }
                hymnSize = prayFrag.prayerLine3.getTextSize() * hShowZoom;
                if ((hymnSize < 80) && (hymnSize > 18) || (hymnSize >= 80)) {
                    prayFrag.prayerLine3.setTextSize(TypedValue.COMPLEX_UNIT_PX, hymnSize);
                    prayFrag.prefsEditor = prayFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    prayFrag.prefsEditor.putFloat("hinosize", prayFrag.prayerLine3.getTextSize());
                    prayFrag.prefsEditor.commit();
                }
                hymnSize = prayFrag.prayerLine4.getTextSize() * hShowZoom;
                if ((hymnSize < 80) && (hymnSize > 18) || (hymnSize >= 80)) {
                    prayFrag.prayerLine4.setTextSize(TypedValue.COMPLEX_UNIT_PX, hymnSize);
                    prayFrag.prefsEditor = prayFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    prayFrag.prefsEditor.putFloat("hinosize", prayFrag.prayerLine4.getTextSize());
                    prayFrag.prefsEditor.commit();
                }
                hymnSize = prayFrag.prayerLine5.getTextSize() * hShowZoom;
                if ((hymnSize < 80) && (hymnSize > 18) || (hymnSize >= 80)) {
                    prayFrag.prayerLine5.setTextSize(TypedValue.COMPLEX_UNIT_PX, hymnSize);
                    prayFrag.prefsEditor = prayFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    prayFrag.prefsEditor.putFloat("hinosize", prayFrag.prayerLine5.getTextSize());
                    prayFrag.prefsEditor.commit();
                }
            } else if (currentFragment instanceof CatechismFragment) {
                CatechismFragment catFrag = (CatechismFragment) currentFragment;
                // Three compounding steps on one view, about 0.857 times per tap. For example,
                // 40px becomes 38, then 36.1, then 34.295. Near the floor, 20px gives 19 and then
                // 18.05; the third step would give 17.1475 and is refused, so the text stays at
                // 18.05.
                float size = catFrag.catechismText.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    catFrag.catechismText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    catFrag.prefsEditor = catFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    catFrag.prefsEditor.putFloat("hinosize", catFrag.catechismText.getTextSize());
                    catFrag.prefsEditor.commit();
                }
                size = catFrag.catechismText.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    catFrag.catechismText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    catFrag.prefsEditor = catFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    catFrag.prefsEditor.putFloat("hinosize", catFrag.catechismText.getTextSize());
                    catFrag.prefsEditor.commit();
                }
                size = catFrag.catechismText.getTextSize() * hShowZoom;
                if ((size < 80) && (size > 18) || (size >= 80)) {
                    catFrag.catechismText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    catFrag.prefsEditor = catFrag.requireActivity().getSharedPreferences("Preferences", MODE_PRIVATE).edit();
                    catFrag.prefsEditor.putFloat("hinosize", catFrag.catechismText.getTextSize());
                    catFrag.prefsEditor.commit();
                }
            }
        } else if (view.getId() == R.id.share) {
            // Passes the static shareText of the shown fragment's class, not a field of the
            // instance. A SharedAction is built with this activity just before each static call. A
            // null or unmatched currentFragment shares nothing.
            if (currentFragment instanceof HymnFragment) {
                new SharedAction(this);
                SharedAction.shared(HymnFragment.shareText);
            } else if (currentFragment instanceof PrayerFragment) {
                new SharedAction(this);
                SharedAction.shared(PrayerFragment.shareText);
            } else if (currentFragment instanceof CatechismFragment) {
                new SharedAction(this);
                SharedAction.shared(CatechismFragment.shareText);
            }
        }
    }

    /**
     * Show One Of The Three Screens.
     *
     * @param fragment LITURGY, PRAYER or CATECHISM.
     */
    public final void showFragment(int fragment) {
        // Builds a new fragment instance on every call; the one on screen is never reused.
        if (fragment == PRAYER) {
            currentFragment = new PrayerFragment();
        } else if (fragment == CATECHISM) {
            currentFragment = new CatechismFragment();
        } else { // LITURGY also the fallback if something unexpected comes in
            // Uses the constructor that takes the activity, unlike showHymn, which fills the
            // fields by hand.
            currentFragment = new HymnFragment(this);
        }
        // Relies on the static fragmentManager that onCreate stores, so onCreate has to have run
        // first.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever the container holds, so only one of the three fragments is
        // shown at a time. currentFragment already points at the new one.
        transaction.replace(R.id.fragment_hymn, currentFragment);
        // Adds the replace transaction to the back stack without a name
        transaction.addToBackStack(null);
        // commit is asynchronous, so the new fragment's text views may not exist right after this
        // call. The size branches of onButton read those views.
        transaction.commit();
    }

    /**
     * Shows a new hymn fragment for the given index.
     *
     * @param hymnIndex index handed to the new hymn fragment.
     */
    public final void showHymn(int hymnIndex) {
        // Uses the no-argument constructor and fills the public fields before the transaction, so
        // they are set before the fragment is attached. savedState is cleared and this activity is
        // handed in along with the index.
        HymnFragment hymnFragment = new HymnFragment();
        hymnFragment.savedState = null;
        hymnFragment.activity = this;
        hymnFragment.hymnIndex = hymnIndex;
        currentFragment = hymnFragment;
        // Same replace-and-push path as showFragment. Back from this hymn still closes the whole
        // activity, because onBackPressed finds a HymnFragment in the container.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_hymn, currentFragment);
        // Adds the replace transaction to the back stack without a name
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Initializes the Mobile Ads SDK for the banner.
     */
    public final void initAds() {
        // Makes sure the Mobile Ads SDK is only initialized and loaded
        // once no matter how many times this gets called
        if (!adsInitStarted.getAndSet(true)) {
            // Second SDK initialization, this time with the banner listener built from this
            // activity.
            MobileAds.initialize(this, new BannerLoadListener(this));

            // The snackbar appears only if the flag was already set at the first call, and it
            // anchors on bannerContainer.
            if (showSnackbar.get()) {
                SnackbarHelper.show(this, getString(R.string.ads_show), bannerContainer);
            }
        }
    }

    /**
     * Loads an interstitial ad.
     */
    public final void loadInterstitial() {
        // Returns when a load is marked in progress or an ad is already held. Because the flag
        // starts true, nothing loads until it has been set to false.
        if (interstitialLoading || interstitialAd != null) return;

        // Set before the request is built, so a second call made during the load stops at the
        // guard.
        interstitialLoading = true;
        AdRequest request = new AdRequest.Builder().build();

        // The ad unit id comes from string resources, and the result goes to a callback built from
        // this activity and 0.
        InterstitialAd.load(
                this,
                getString(R.string.interstitial_ID),
                request,
                new InterstitialCallback(this, 0));
    }
}
