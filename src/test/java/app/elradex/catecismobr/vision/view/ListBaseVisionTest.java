/*
 * Robolectric tests launch ListBaseVision with "typehymn" and "search" extras. The values used
 * here select letter rows (2), the names under a letter (16), a name search (15) and radio
 * stations (5). Tests read the adapter's filteredItems and bound row views, follow the intents
 * that rows and the search view start, and drive the radio player offline, playing, paused and to
 * completion. radioPlaying and mediaPlayer are static on ListBaseVision, so they are reset before
 * each test.
 */
package app.elradex.catecismobr.vision.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.TextView;

import app.elradex.catecismobr.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import model.ListItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ListBaseVisionTest {

    @Before
    public void setUp() {
        // Static fields outlive the activity, so a previous test's player would leak in without
        // this reset.
        ListBaseVision.radioPlaying = false;
        ListBaseVision.mediaPlayer = null;
    }

    private ListBaseVision start(int type, String search, boolean ads) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Preferences", 0).edit().putBoolean("banner_admob", ads).commit();
        Intent i = new Intent(app, ListBaseVision.class).putExtra("typehymn", type).putExtra("search", search);
        ListBaseVision a = Robolectric.buildActivity(ListBaseVision.class, i).setup().get();
        // Runs posted work, such as RecyclerView layout, so rows are bound before tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static List<String> titles(ListBaseVision a) {
        List<String> t = new ArrayList<>();
        // filteredItems is the list currently shown; adapter.items keeps the unfiltered rows.
        for (ListItem item : a.adapter.filteredItems) t.add(item.title);
        return t;
    }

    private static View row(ListBaseVision a, int pos) {
        // Returns null for rows not laid out, so this only works for positions on screen.
        return a.recyclerView.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void lettersRowsOpenTheLetter() {
        ListBaseVision a = start(2, null, false);
        // One row per alphabet entry.
        assertEquals(a.alphabet.length, a.adapter.getItemCount());
        // A letter row joins its first and last name with "\t\tà\t\t"; index 2 has no last name
        // and index 5 has neither, leaving only the separator.
        assertEquals("Abel\t\t\u00e0\t\tAndr\u00e9", shown(row(a, 0), R.id.txtListTitle));
        assertEquals("Clara\t\t\u00e0\t\t", titles(a).get(2));
        assertEquals("\t\t\u00e0\t\t", titles(a).get(5));
        row(a, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(16, next.getIntExtra("typehymn", 0));
        // Clicking a letter opens type 16 with that letter as the search.
        assertEquals("A", next.getStringExtra("search"));
    }

    @Test
    public void letterListsItsNames() {
        ListBaseVision a = start(16, "A", false);
        assertEquals(List.of("Abel", "Ana", "Andr\u00e9"), titles(a));
        // The second text shows origin and meaning on two lines.
        assertEquals("Origem :hebraico\nSignificado : sopro, brisa", shown(row(a, 0), R.id.txtListOther));
    }

    @Test
    public void searchListsTheNamesFound() {
        // "an" matches "Ana" and inside "Daniel", so the search ignores case and matches anywhere
        // in the name.
        assertEquals(List.of("Ana", "Andr\u00e9", "Daniel"), titles(start(15, "an", false)));
    }

    @Test
    public void menuSearchFiltersAndSubmits() {
        ListBaseVision a = start(16, "A", false);
        // toolbar is a static field of ListBaseVision.
        SearchView search = (SearchView) ListBaseVision.toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        assertEquals(a.getString(2131951873), search.getQueryHint().toString());
        search.setQuery("AN", false);
        assertEquals(List.of("Ana", "Andr\u00e9"), titles(a));
        // Typing "AN" filters the shown rows to two while adapter.items still holds all three.
        assertEquals(3, a.adapter.items.size());
        // Submitting the query opens type 15 with that query as the search.
        search.setQuery("Ab", true);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(15, next.getIntExtra("typehymn", 0));
        assertEquals("Ab", next.getStringExtra("search"));
    }

    @Test
    public void radioPlaysPausesAndCompletes() {
        ListBaseVision a = start(5, null, false);
        assertEquals(View.VISIBLE, ListBaseVision.radioLayout.getVisibility());
        // The radio type shows radioLayout and hides the toolbar.
        assertEquals(View.GONE, ListBaseVision.toolbar.getVisibility());
        assertEquals(List.of("R\u00e1dio Um", "R\u00e1dio Dois"), titles(a));
        ImageButton play = a.findViewById(R.id.btn_station_play);
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, play must show the toast and leave radioPlaying false.
        shadowOf(cm).setActiveNetworkInfo(null);
        play.performClick();
        assertEquals(a.getString(2131951838), ShadowToast.getTextOfLatestToast());
        assertFalse(ListBaseVision.radioPlaying);

        shadowOf(cm).setActiveNetworkInfo(online);
        // MediaInfo(60000, 0) gives the stream a 60 s duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(radio.RadioConfig.streamUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ListBaseVision.mediaPlayer.isPlaying());
        assertEquals(2131230934, shadowOf(play.getDrawable()).getCreatedFromResId());
        // A second click pauses the player and switches the icon.
        play.performClick();
        assertFalse(ListBaseVision.mediaPlayer.isPlaying());
        assertEquals(2131230936, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        assertTrue(ListBaseVision.radioPlaying);
        // Idling 61 s passes the 60 s duration, so completion clears radioPlaying and restores the
        // icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(ListBaseVision.radioPlaying);
        assertEquals(2131230936, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adsRequestedOnceIntoTheBanner() throws InterruptedException {
        ListBaseVision a = start(2, null, true);
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the looper each time, until a
        // banner arrives.
        for (int i = 0; i < 500 && a.bannerContainer.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further wait lets any second banner arrive before the count is checked as 1.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.adsRequested.get());
        assertEquals(1, a.bannerContainer.getChildCount());
        assertTrue(a.bannerContainer.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }
}
