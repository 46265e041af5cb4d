/*
 * Binds ListItem rows to the list_item layout for a RecyclerView. The caller fills the public
 * fields. getItemCount and onBindViewHolder read only filteredItems, so refiltering that list and
 * notifying the adapter is what changes the rows on screen. When listType is 2, each bound row
 * gets a click listener that reopens ListBaseVision as a type 16 list, searched by the row's
 * second text.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.elradex.catecismobr.R;
import app.elradex.catecismobr.vision.view.ListBaseVision;
import model.ListItem;

/**
 * The rows of ListBaseVision: filteredItems is what is shown, items the whole list. Each row shows
 * the title and the second text; in type 2 a tap lists the names of the row's letter.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

    public ArrayList<ListItem> items;
    public ArrayList<ListItem> filteredItems;
    /**
     * Must be set before the first row is created, since both the inflation and the click's Intent
     * use it.
     */
    public Context context;
    public int listType;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView other;

        public ViewHolder(final View v) {
            super(v);
            title = v.findViewById(R.id.txtListTitle);
            other = v.findViewById(R.id.txtListOther);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ListItem item = filteredItems.get(position);
        holder.title.setText(item.title);
        holder.other.setText(item.other);
        // Every row shares the adapter's listType, so the rows either all get a listener or all go
        // without one.
        if (listType == 2) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Intent intent = new Intent(context, ListBaseVision.class);
                    intent.putExtra("typehymn", 16);
                    // item is captured on each bind, so a recycled holder's listener is replaced
                    // and searches with the new row's text.
                    intent.putExtra("search", item.other);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }
}
