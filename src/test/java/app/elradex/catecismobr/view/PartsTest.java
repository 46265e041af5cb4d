/*
 * Drives the main screen's parts at a fixed phone size: each list's titles, icons and the raw text
 * each row opens, the interstitial on every other tap with ads on, search filtering, saved
 * messages and their share text, the text screen's size, theme, menu and back with ads off and on,
 * and the contact form. Ads are switched through "banner_admob" in "Preferences" before a screen
 * is set up; main() then taps a part button and idles so the list fragment is in place.
 * InterstitialAd.shown is read before and after a step rather than assumed to start at zero.
 */
package app.elradex.catecismobr.view;

import static org.junit.Assert.*;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.controller.utils.SharedPreferenceMensage;
import app.elradex.catecismobr.data.model.Book;
import app.elradex.catecismobr.view.vision.PresentationCatecismoVision;
import app.elradex.catecismobr.vision.view.LetterCatechismVision;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import consent.ConsentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void ads(boolean on) {
        // Committed, not applied, so the screen reads the new value at setup.
        app.getSharedPreferences("Preferences", 0).edit().putBoolean("banner_admob", on).commit();
    }

    private Activity main(boolean ads, int button) {
        ads(ads);
        // Taps the part button then idles, so the chosen list is built before the caller reads it.
        Activity m = Robolectric.setupActivity(PresentationCatecismoVision.class);
        m.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return m;
    }

    /** The shown list, laid out tall enough for every card. */
    private static RecyclerView list(Activity m) {
        // A RecyclerView binds only the children that fit; 9000 px tall makes every card a child,
        // so getChildCount is the item count and getChildAt(i) the i-th item.
        RecyclerView rv = m.findViewById(R.id.rclView);
        rv.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(9000, EXACTLY));
        rv.layout(0, 0, 480, 9000);
        return rv;
    }

    private static String title(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.txtItem)).getText().toString();
    }

    private static String extras(Intent i) {
        // Joins the target and its extras into one string so that two starts compare in one
        // assert; a missing string shows as "null" and a missing frame as 0.
        return i.getComponent().getClassName() + i.getStringExtra("number") + i.getStringExtra("oracao") + i.getStringExtra("chord") + i.getIntExtra("frame", 0);
    }

    private String raw(String name) {
        // The "\\A" delimiter reads the whole stream as one token; trimmed to match the trimmed
        // text on screen.
        return new Scanner(app.getResources().openRawResource(app.getResources().getIdentifier(name, "raw", app.getPackageName())), "UTF-8").useDelimiter("\\A").next().trim();
    }

    /** The text screen that the list started, and the text it shows. */
    private static String opened(Activity m, String title) {
        // Pops the intent the list started and sets up that screen from it, so each tap must be
        // followed by exactly one call.
        LetterCatechismVision t = Robolectric.buildActivity(LetterCatechismVision.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertEquals(title, ((TextView) t.findViewById(R.id.TextViewOracaoTitulo)).getText().toString());
        return ((TextView) t.findViewById(R.id.TextViewOracao)).getText().toString().trim();
    }

    @Test
    public void eachPartListsItsTitlesWithItsIconAndItemNOpensItsRawText() {
        // The four arrays line up by index: part p's row n opens raw file raws[p] + n, so row 2 of
        // the mysteries list opens "vep2"; the prayer part shows the ic_congrecao icon too.
        int[] buttons = {R.id.ic_congrecao, R.id.ic_misterio, R.id.ic_oravida, R.id.ic_prayer};
        int[] arrays = {R.array.menuprofissao_fe_calict, R.array.menumisterio_fe_calict, R.array.menulife_calict, R.array.menuoracao_fe_calict};
        int[] icons = {R.drawable.ic_congrecao, R.drawable.ic_misterio, R.drawable.ic_oravida, R.drawable.ic_congrecao};
        String[] raws = {"cap", "vep", "life", "prayer"};
        for (int p = 0; p < 4; p++) {
            Activity m = main(false, buttons[p]);
            String[] titles = app.getResources().getStringArray(arrays[p]);
            RecyclerView rv = list(m);
            // Every title has a card, none is missing and none added.
            assertEquals(titles.length, rv.getChildCount());
            for (int n = 0; n < titles.length; n++) {
                assertEquals(titles[n], title(rv, n));
                ImageView icon = rv.getChildAt(n).findViewById(R.id.imgIcon);
                // Drawable instances differ, so the bitmaps are compared pixel by pixel.
                assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(((BitmapDrawable) app.getDrawable(icons[p])).getBitmap()));
                rv.getChildAt(n).performClick();
                assertEquals(raw(raws[p] + n), opened(m, titles[n]));
            }
        }
    }

    @Test
    public void withAdsOnOddTapsShowTheInterstitialThenTheSameScreenWithAdsOffAllDirect() {
        Activity m = main(true, R.id.ic_misterio);
        String direct = null;
        for (int t = 0; t < 4; t++) {
            int before = InterstitialAd.shown;
            // Each pass lays the list out again, since the tap may have rebuilt it.
            list(m).getChildAt(2).performClick();
            // With ads on, taps 0 and 2 add one shown interstitial and taps 1 and 3 add none.
            assertEquals(t % 2 == 0 ? before + 1 : before, InterstitialAd.shown);
            String now = extras(shadowOf(m).getNextStartedActivity());
            // On the first tap direct is null, so now is compared with itself and stored; each
            // later tap must match that first start.
            assertEquals(direct == null ? now : direct, direct = now);
        }
        // Row 2 starts the text screen with number "2", the row's title as oracao, chord "no" and
        // frame 4.
        assertEquals(LetterCatechismVision.class.getName() + "2A celebração sacramental do mistério pascalno4", direct);
        m = main(false, R.id.ic_misterio);
        int before = InterstitialAd.shown;
        for (int t = 0; t < 2; t++) {
            list(m).getChildAt(2).performClick();
            assertEquals(direct, extras(shadowOf(m).getNextStartedActivity()));
        }
        // With ads off both taps start the same screen and no interstitial is shown.
        assertEquals(before, InterstitialAd.shown);
    }

    @Test
    public void searchKeepsTitlesContainingTheQueryAnyCaseAndOpensTheSameText() {
        Activity m = main(false, R.id.ic_congrecao);
        // the action bar's own menu class: the app's menu inflater reads app:actionViewClass only there
        MenuBuilder menu = new MenuBuilder(m);
        ((PresentationCatecismoVision) m).getSupportFragmentManager().findFragmentById(R.id.container)
                .onCreateOptionsMenu(menu, m.getMenuInflater());
        // The action view is read through MenuItemCompat from the item the fragment inflated.
        SearchView search = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_searchable_activity));
        assertEquals(m.getString(R.string.search_hint), search.getQueryHint().toString());
        // Without submitting, typing only filters: five titles contain "Deus" though the query is
        // upper case.
        search.setQuery("DEUS", false);
        RecyclerView rv = list(m);
        assertEquals(5, rv.getChildCount());
        for (int i = 0; i < 5; i++) assertTrue(title(rv, i).contains("Deus"));
        // Submitting "jesus" leaves one row, which opens the same text as row 4 of the full list.
        search.setQuery("jesus", true);
        rv = list(m);
        assertEquals(1, rv.getChildCount());
        rv.getChildAt(0).performClick();
        assertEquals(raw("cap4"), opened(m, "Creio em Jesus Cristo, Filho único de Deus"));
        search.setQuery("", true);
        // An empty query brings back all nine rows of the first part.
        assertEquals(9, list(m).getChildCount());
    }

    @Test
    public void savedMessagesShowAPlaceholderOrEachMessageWhoseShareOpensTheChooser() {
        Activity m = main(false, R.id.fabmsg);
        RecyclerView rv = list(m);
        // With nothing saved, the list holds one placeholder row, and its share button starts
        // nothing.
        assertEquals(1, rv.getChildCount());
        assertEquals(m.getString(R.string.no_mensage), title(rv, 0));
        rv.getChildAt(0).findViewById(R.id.btnshared).performClick();
        assertNull(shadowOf(m).getNextStartedActivity());

        // Saved straight through SharedPreferenceMensage; tapping fabmsg again rebuilds the list,
        // which then shows them in save order.
        new SharedPreferenceMensage().addList(app, new Book("Paz a todos", "no", "no"));
        new SharedPreferenceMensage().addList(app, new Book("Amai-vos", "no", "no"));
        m.findViewById(R.id.fabmsg).performClick();
        ShadowLooper.idleMainLooper();
        rv = list(m);
        assertEquals("Paz a todos", title(rv, 0));
        assertEquals("Amai-vos", title(rv, 1));
        rv.getChildAt(1).findViewById(R.id.btnshared).performClick();
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share text is the message, then the app name, then the hashtag line; the Book's other
        // two fields do not appear.
        assertEquals("Amai-vos\nCatecismo BR\n#Meu_Celular_e_pra_Evangelizar",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void textScreenSizesThemesMenusAndBackWithAdsOffAndOn() throws Exception {
        ads(false);
        Intent intent = new Intent(app, LetterCatechismVision.class).putExtra("number", "0").putExtra("oracao", "t").putExtra("frame", 3);
        LetterCatechismVision a = Robolectric.buildActivity(LetterCatechismVision.class, intent).setup().get();
        TextView text = a.findViewById(R.id.TextViewOracao);
        // Thirty plus taps stop below 80 px, and within one more 10% step of it.
        for (int i = 0; i < 30; i++) a.findViewById(R.id.btn_prayer_plus).performClick();
        assertTrue(text.getTextSize() < 80 && text.getTextSize() * 1.1f >= 80);
        // Sixty minus taps stop above 10 px, and within one more 5% step of it.
        for (int i = 0; i < 60; i++) a.findViewById(R.id.btn_prayer_minus).performClick();
        assertTrue(text.getTextSize() > 10 && text.getTextSize() * 0.95f <= 10);
        // Each row holds a background color, a text color and a button drawable, expected after
        // the next theme tap in turn.
        int[][] themes = {{2131099679, 2131099689, 2131230910}, {2131100475, 2131100434, 2131230926}};
        for (int[] theme : themes) {
            a.findViewById(R.id.btn_prayer_changetheme).performClick();
            assertEquals(a.getColor(theme[0]), ((ColorDrawable) a.findViewById(R.id.contentprayer).getBackground()).getColor());
            assertEquals(a.getColor(theme[1]), text.getCurrentTextColor());
            assertEquals(a.getDrawable(theme[2]).getConstantState(),
                    ((ImageView) a.findViewById(R.id.btn_prayer_changetheme)).getDrawable().getConstantState());
        }
        // The options menu is built on a popup's menu; with ads off the ad-consent item is hidden.
        PopupMenu popup = new PopupMenu(a, text);
        assertTrue(a.onCreateOptionsMenu(popup.getMenu()));
        assertFalse(popup.getMenu().findItem(R.id.menu_ads_consent).isVisible());
        a.onBackPressed();
        assertTrue(a.isFinishing());

        ads(true);
        a = Robolectric.buildActivity(LetterCatechismVision.class, intent).setup().get();
        // adHelper is set up after setup returns, so the test polls up to 100 times, sleeping 10
        // ms and idling each time.
        for (int i = 0; i < 100 && a.adHelper == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The banner is placed as the container's first child.
        assertTrue(a.bannerContainer.getChildAt(0) instanceof AdView);
        // laid out at a phone's size, the text keeps its room above the banner
        View screen = a.findViewById(R.id.contentprayer);
        screen.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1800, EXACTLY));
        screen.layout(0, 0, 1080, 1800);
        // The text's enclosing view must still get height above the banner.
        assertTrue(((View) a.findViewById(R.id.TextViewOracao).getParent().getParent()).getHeight() > 0);
        popup = new PopupMenu(a, a.bannerContainer);
        a.onCreateOptionsMenu(popup.getMenu());
        assertFalse(popup.getMenu().findItem(R.id.menu_ads_consent).isVisible());
        // Once privacy options are required and the menu is rebuilt, the consent item opens a
        // popup whose privacy-options action shows an alert dialog.
        ConsentManager.getInstance(app).consentInformation.setPrivacyOptionsRequired(true);
        a.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.menu_ads_consent).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_privacy_options, 0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        int before = InterstitialAd.shown;
        a.onBackPressed();
        // With ads on, back shows one interstitial and then finishes.
        assertEquals(before + 1, InterstitialAd.shown);
        assertTrue(a.isFinishing());
    }

    @Test
    public void contactFormChecksItsFieldsThenMailsTheFeedbackAndLogsTheVisit() {
        Activity m = main(false, R.id.fb_contact);
        EditText name = m.findViewById(R.id.Nome), text = m.findViewById(R.id.DescrevaMsg);
        name.setText("Ana");
        // An empty message is reported first, and focus moves to the message field.
        m.findViewById(R.id.EnviarEmail).performClick();
        assertEquals("Campo TEXTO está vázio", ShadowToast.getTextOfLatestToast());
        assertTrue(text.isFocused());
        name.setText("");
        text.setText("Bom app");
        m.findViewById(R.id.EnviarEmail).performClick();
        // With the message filled and the name empty, the name is reported and focused; no mail
        // starts while either is empty.
        assertEquals("Campo SEU NOME está vázio", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isFocused());
        assertNull(shadowOf(m).getNextStartedActivity());

        name.setText("Ana");
        ((Spinner) m.findViewById(R.id.TipoContato)).setSelection(2);
        m.findViewById(R.id.EnviarEmail).performClick();
        Intent mail = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"contact@feedback.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String subject = "Catecismo BR\t\tElogio";
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body format takes the name twice, then the message with a certificate line, then the
        // subject.
        assertEquals(m.getString(R.string.feedbackmessagebody_format, "Ana", "Ana", "Bom app\n\nCertificado : token", subject),
                mail.getStringExtra(Intent.EXTRA_TEXT));
        // Sending logs exactly one SELECT_CONTENT event whose item id is the app's name.
        assertEquals(1, FirebaseAnalytics.getInstance(m).getLoggedEvents().stream().filter(e -> e.first.equals(FirebaseAnalytics.Event.SELECT_CONTENT)
                && e.second.getString(FirebaseAnalytics.Param.ITEM_ID).equals("Catecismo BR")).count());
    }
}
