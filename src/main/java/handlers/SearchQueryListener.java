package handlers;

import android.content.Intent;
import android.widget.SearchView;

import java.util.ArrayList;

import app.elradex.catecismobr.vision.view.ListBaseVision;
import model.ListItem;

/**
 * Typing keeps the rows whose title contains the text, ignoring case; submitting searches the
 * names (typehymn 15).
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {

    private final ListBaseVision activity;

    public SearchQueryListener(final ListBaseVision activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        final Intent intent = new Intent(activity, ListBaseVision.class);
        intent.putExtra("typehymn", 15);
        intent.putExtra("search", query);
        activity.startActivity(intent);
        return true;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // A new list, so the whole list in items stays as it is
        final ArrayList<ListItem> filtered = new ArrayList<>();
        for (final ListItem item : activity.adapter.items) {
            if (item.title.toLowerCase().contains(newText.toLowerCase())) {
                filtered.add(item);
            }
        }
        activity.adapter.filteredItems = filtered;
        activity.adapter.notifyDataSetChanged();
        return true;
    }
}
