/*
 * Shows a one-column list whose rows and header depend on the typehymn extra: letter ranges of
 * names, radio stations, database search results, or names starting with a given letter. onCreate
 * builds items for the chosen type and hands that list to a ListAdapter. It then sets the shared
 * radio stream settings and starts the consent and ad flow when both ad preferences are true. The
 * toolbar, radio panel, media player and playback flags are static, so every instance shares them
 * and they outlive it. onRadio toggles playback either through a streaming task or the shared
 * MediaPlayer, and requestAds starts the ad task at most once per instance.
 */
package app.elradex.catecismobr.vision.view;

import consent.ConsentManager;

import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elradex.catecismobr.R;

import database.DatabaseHelper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import model.ListItem;

import adapters.ListAdapter;

import radio.RadioConfig;

import handlers.ConsentCallback;
import handlers.ListAdsTask;
import handlers.PlaybackCompletionListener;
import handlers.SearchQueryListener;

import tasks.RadioStreamTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ListBaseVision extends AppCompatActivity {

    public final int themeId = 2131951654;
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    /**
     * Static views are shared by every instance and keep their reference after the activity is
     * gone; each onCreate replaces the toolbar and the radio panel.
     */
    public static Toolbar toolbar;
    /**
     * True sends playback through RadioStreamTask, false starts the shared mediaPlayer directly.
     */
    public static boolean useStream = true;
    /**
     * Reflects what the play button last asked for; onRadio sets it before any stream has actually
     * started.
     */
    public static boolean radioPlaying = false;
    public static LinearLayout radioLayout;
    public static MediaPlayer mediaPlayer;
    public ConsentManager consentInfo;
    public FrameLayout bannerContainer;
    /**
     * The list given to the adapter; it stays null for types that have no branch in onCreate.
     */
    public ArrayList items;
    public ListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * The typehymn extra, 0 when absent; it decides both which header widgets show and how items
     * are built.
     */
    public int listType;
    /**
     * The search extra: the query for type 15 and the first letter to match for type 16.
     */
    public String searchQuery;
    /**
     * In type 2 each entry yields one row, in this order. A letter matches only titles whose
     * first character is exactly it, case included.
     */
    public final String[] alphabet = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "Z"};

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        listType = this.getIntent().getIntExtra("typehymn", 0);
        searchQuery = this.getIntent().getStringExtra("search");

        toolbar = (Toolbar) findViewById(R.id.toolbarList);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        radioLayout = (LinearLayout) findViewById(R.id.radioLayout);
        radioLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.TextViewOracaoTitulo)).setText(this.getIntent().getStringExtra("nameTitle"));

        // Type 4 shows the toolbar, which is the action bar and so hosts the menu; type 5 shows
        // the radio panel instead, and every other type hides both.
        if (listType == 4) {
            toolbar.setVisibility(View.VISIBLE);
        } else if (listType == 5) {
            radioLayout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        } else {
            radioLayout.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }

        Log.e("DebugTrace", String.valueOf(listType));

        if (listType == 2) {

            items = new ArrayList<>();
            final ArrayList<ListItem> itemList = new ArrayList<>();
            String versiculos = "";
            String fim = "";
            // Each line of the names file holds colon-separated fields with the name first.
            try (final InputStream is = getResources().openRawResource(R.raw.nomes);
                 final InputStreamReader inputreader = new InputStreamReader(is);
                 final BufferedReader buffreader = new BufferedReader(inputreader)) {
                String line;

                while ((line = buffreader.readLine()) != null) {
                    // Lines of five characters or fewer, blank ones included, are skipped.
                    if (line.length() > 5) {
                        // Only the text before the first colon is kept, as the title, with an
                        // empty second value.
                        itemList.add(new ListItem(line.split(":")[0], ""));
                    }
                }

            } catch (Exception e) {

                Log.e("Error", e.getMessage());
            }
            // One entry per letter: first and last word starting with it
            for (final String s : alphabet) {
                versiculos = "";
                fim = "";
                // The first title starting with the letter goes to versiculos and each later one
                // overwrites fim, so the row holds the first and last matching names in file
                // order; Ana, Abel, Alice gives Ana and Alice joined by the tab-padded à.
                for (final ListItem listItem : itemList) {
                    if (String.valueOf(listItem.title.charAt(0)).equals(s)) {
                        if (versiculos.equals("")) {
                            versiculos = listItem.title;
                        } else {
                            fim = listItem.title;
                        }
                    }
                }
                // A row is added for every letter even with no match: one match leaves fim empty
                // and none leaves both parts empty; the letter itself is stored as the second
                // value.
                items.add(new ListItem(versiculos + "\t\t\u00e0\t\t" + fim, s));
            }
        } else if (listType == 5) {

            final String[] strings = getResources().getStringArray(R.array.radio_stations);
            items = new ArrayList<>();
            for (final String str : strings) {
                // Quotes are stripped before the comma split; the second field becomes the title
                // and the first the second value, and an entry without a comma throws
                // ArrayIndexOutOfBoundsException.
                final String replace = str.replace("\"", "");
                items.add(new ListItem(replace.split(",")[1], replace.split(",")[0]));
            }

        } else if (listType == 15) {

            ArrayList<ListItem> datas = new ArrayList<>();
            final DatabaseHelper dbHelper = new DatabaseHelper(this);
            try {
                // If opening the database or the search throws, datas keeps its empty list, so the
                // screen shows no rows.
                dbHelper.database = dbHelper.getWritableDatabase();
                datas = dbHelper.searchByQuery(searchQuery);
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
            items = datas;

        } else if (listType == 16) {

            items = new ArrayList<>();
            String versiculos = "";
            try (final InputStream is = getResources().openRawResource(R.raw.nomes);
                 final InputStreamReader inputreader = new InputStreamReader(is);
                 final BufferedReader buffreader = new BufferedReader(inputreader)) {
                String line;

                while ((line = buffreader.readLine()) != null) {
                    if (line.length() > 5) {
                        // A name is kept only when its first character equals the whole query
                        // exactly, so a longer query or one in another case matches nothing.
                        if (String.valueOf(line.split(":")[0].charAt(0)).equals(searchQuery)) {
                            // The second and third colon fields become the origin and meaning text
                            // shown with the name.
                            versiculos = "Origem :" + line.split(":")[1] + "\nSignificado : " + line.split(":")[2];
                            items.add(new ListItem(line.split(":")[0], versiculos));

                        }
                    }
                }
            } catch (Exception e) {

                Log.e("Error", e.getMessage());
            }
        } else {
            // Any other type leaves the adapter with a null list.
            items = null;
        }

        adapter = new ListAdapter();
        // Both adapter lists start as the same list object.
        adapter.items = items;
        adapter.filteredItems = items;
        adapter.context = this;
        adapter.listType = listType;
        recyclerView = (RecyclerView) findViewById(R.id.list);

        // Fixed size lets the RecyclerView skip measuring itself again when only the adapter
        // contents change.
        recyclerView.setHasFixedSize(true);

        // A grid with a span of 1 lays the rows out in a single column.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // These static stream settings are set on every onCreate, whatever the list type.
        RadioConfig.streamName = "R\u00e1dio Fonte Viva";
        RadioConfig.streamUrl = "http://streaming23.hstbr.net:8082/live";

        bannerContainer = findViewById(R.id.bannerAdmob);

        final SharedPreferences sharedPreferences = getSharedPreferences("Preferences", MODE_PRIVATE);
        final boolean ads_removed = sharedPreferences.getBoolean("ads_removed", true);
        // Both flags default to true, so with no saved preferences the ad path runs.
        final boolean banner_admob = sharedPreferences.getBoolean("banner_admob", true);

        if (ads_removed && banner_admob) {

            Log.e("SplashBibleHarpaVision", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            // Ads are only requested once the consent information allows it
            consentInfo = ConsentManager.getInstance(getApplicationContext());
            // The consent answer comes back later through ConsentCallback with code 0; the check
            // below only uses the state known now.
            consentInfo.requestConsentInfoUpdate(this, new ConsentCallback(this, 0));

            if (consentInfo.consentInformation.canRequestAds()) {
                requestAds();
            }
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.menu_list, menu);

        //SEARCH
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search view comes from the menu item's action view and is wired up only when the
        // item provides one.
        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();

        if (null != searchView) {
            searchView.setOnQueryTextListener(new SearchQueryListener(this));
            // Links the view to this activity's searchable configuration obtained from
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setQueryHint(getResources().getString(R.string.search_hint));
        }
        return true;
    }

    /**
     * Shows the station name, then acts only on a network that is both available and connected;
     * otherwise it shows a toast and leaves the playback state unchanged.
     */
    public void onRadio(final View v) {
        ((TextView) findViewById(R.id.TextViewTitleStation)).setText(RadioConfig.streamName);
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if ((connectivityManager.getActiveNetworkInfo() != null) && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
            if (!radioPlaying) {
                ((ImageButton) findViewById(R.id.btn_station_play)).setImageResource(R.drawable.ic_pause_menu);
                if (useStream) {
                    // Streaming is started by RadioStreamTask, code 4, with the configured stream
                    // URL.
                    new RadioStreamTask(this, 4).execute(RadioConfig.streamUrl);
                } else if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
                }
                // Set on both paths, even when the player was already playing.
                radioPlaying = true;
            } else {
                ((ImageButton) findViewById(R.id.btn_station_play)).setImageResource(R.drawable.ic_play_menu);
                // The player is paused only if it is playing, and the flag is cleared either way.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                radioPlaying = false;
            }
        } else {
            Toast.makeText(this, getString(R.string.no_conecte), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same once-only guard; the first call sets the test device list and starts ListAdsTask on a
     * new thread.
     */
    public final void requestAds() {
        if (this.adsRequested.getAndSet(true)) {

            // Ads already requested, return
            return;
        }

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        Thread adInitTask = new Thread(new ListAdsTask(this, 0));
        adInitTask.start();
    }

}
