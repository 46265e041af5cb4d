package app.elradex.catecismobr.view.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.controller.utils.SharedPreferenceMensage;
import app.elradex.catecismobr.data.model.Book;
import app.elradex.catecismobr.view.adapter.ListBaseAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either prayer titles or saved messages in a one-column list, depending on the content code
 * passed to newInstance; the menu search filters that list.
 */
public class CatechismFragment extends Fragment {

    private static String SCAN_LETTER = "SCAN_LETTER";
    private static String SCAN_CONTENT = "SCAN_CONTENT";
    private int scanContent; // resource of tag content
    private String scanLetter; //title the page

    private RecyclerView rcList;
    ListBaseAdapter adapter; // Custom Adapter
    private RecyclerView.LayoutManager mLayoutManager;
    private List<Object> list; //object of list

    private SharedPreferenceMensage preferenceMensage; //View the user preferences recorded

    private FirebaseAnalytics mFirebaseAnalytics; //Firebase analytics for the app

    /**
     * Create the fragment only through this method: onCreate reads the arguments without a null
     * check, so a fragment without them fails there. The Bundle is kept by the framework and
     * restored when the fragment is recreated.
     */
    public static final CatechismFragment newInstance(int i, String scanLetter) {
        CatechismFragment f = new CatechismFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SCAN_LETTER, scanLetter);
        bundle.putInt(SCAN_CONTENT, i);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search field is not set up.
        setHasOptionsMenu(true); // Activate menu Searching
        // A missing SCAN_CONTENT reads as 0, which falls through to the default prayer list.
        scanContent = getArguments().getInt(SCAN_CONTENT);
        scanLetter = getArguments().getString(SCAN_LETTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pass false because the fragment manager attaches the view to the container itself.
        View layout = inflater.inflate(R.layout.content_menu, container, false);
        //RecyclerView show list to locations
        rcList = (RecyclerView) layout.findViewById(R.id.rclView);
        rcList.setHasFixedSize(true); //Improves Performance
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        //Use a GridLayoutManager And give the format of one (1) columns
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        rcList.setLayoutManager(mLayoutManager);

        //check what is the content of user
        //content 16 shows the saved messages, anything else shows prayers
        if(scanContent == 16)
            list = popularMensage();
        else
            list = popularPrayer();

        // the adapter behaves according to the content type
        adapter = new ListBaseAdapter(getActivity(), list, scanContent);
        // add adapter in the list
        rcList.setAdapter(adapter);

        return layout;
    }

    //Method populate content for 3,4,5,6 (other values fall back to 3)
    private List<Object> popularPrayer() {
        // Content codes 3 to 6 each choose their own string array. Any other code, 0 included,
        // reuses the array for code 3.
        String[] prayerLetters;
        if (scanContent == 3) {
            prayerLetters = getActivity().getResources().getStringArray(R.array.menuprofissao_fe_calict);
        } else if (scanContent == 4) {
            prayerLetters = getActivity().getResources().getStringArray(R.array.menumisterio_fe_calict);
        } else if (scanContent == 5) {
            prayerLetters = getActivity().getResources().getStringArray(R.array.menulife_calict);
        } else if (scanContent == 6) {
            prayerLetters = getActivity().getResources().getStringArray(R.array.menuoracao_fe_calict);
        } else {
            prayerLetters = getActivity().getResources().getStringArray(R.array.menuprofissao_fe_calict);
        }

        // Populate list prayers: load the item's for the RecyclerView.
        list = new ArrayList<>();
        for (String prayerLetter : prayerLetters) {
            list.add(prayerLetter);
        }
        return list;
    }

    //Method populate saved messages case 16
    private List<Object> popularMensage() {
        // A null result gets a single placeholder Book with the "no message" text. A non-null
        // empty result passes through unchanged and shows an empty list.
        preferenceMensage = new SharedPreferenceMensage();
        List<Book> favorites = preferenceMensage.loadFavorites(getActivity());
        if (favorites == null) {
            favorites = new ArrayList<Book>();
            Book book = new Book(getActivity().getResources().getString(R.string.no_mensage), "no", "no");
            favorites.add(book);
        }
        // Populate list messages: load the item's for the RecyclerView.
        list = new ArrayList<>();
        // The Books are copied into a List<Object> because the adapter takes mixed item types.
        list.addAll(favorites); // cover list in array

        return list;
    }


    //check if there is an active, connected network
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and is both available and connected.
        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Add code popup search from the Action Bar.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu first so findItem below can find the search item.
        inflater.inflate(R.menu.menu_searchable_activity, menu);
        super.onCreateOptionsMenu(menu, inflater);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // Assume current activity is the searchable activity
        MenuItem searchMenuItem = menu.findItem(R.id.action_searchable_activity);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        // The item may have no action view, and then search is simply not wired.
        if (searchView != null) {
            // set search change text
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting filters even an empty query.
                    adapter.filterData(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // Typing filters on every change; clearing the text shows all again (the
                    // SearchView never submits an empty query).
                    adapter.filterData(query);
                    return true;
                }
            });
            // Assumes current activity is the searchable activity
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // set query change text
            searchView.setQueryHint(getResources().getString(R.string.search_hint));
        }
    }
}
