/*
 * Backs the gauntlet RecyclerView with two lists: the items currently shown and an unfiltered copy
 * taken at construction. filter rebuilds the shown list from that copy. Each bound row shows the
 * item's name and gets a click listener that opens the gauntlet's detail screen. Until the first
 * filter call, items is the very list the caller passed in.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.catalog.model.GauntletItem;
import peldavex.spellbreak.database.sbdb.R;

public class GauntletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<GauntletItem> items;
    /**
     * The snapshot that filter reads from, so a narrow query never shrinks the results of a later,
     * wider one.
     */
    public List<GauntletItem> allItems;
    public Context context;

    public GauntletAdapter(final Context context, final List<GauntletItem> items) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);
    }

    /**
     * Shows the items whose name contains the query, ignoring case; an empty query shows all.
     */
    public void filter(String query) {
        // A new list is assigned rather than clearing the old one, so the caller's list is left
        // untouched. Both sides are lowercased with Locale.ROOT, independent of the device
        // language; for example, query FI keeps Fire, since fire contains fi.
        items = new ArrayList<>();
        for (GauntletItem item : allItems) {
            if (item.name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                items.add(item);
            }
        }
        // A full refresh, since any number of rows may have appeared or vanished.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only GauntletViewHolder.
        GauntletViewHolder viewHolder = (GauntletViewHolder) holder;

        GauntletItem item = items.get(position);

        // name
        viewHolder.nameText.setText(item.name);

        // A new listener on each bind, so a recycled row always opens the gauntlet it currently
        // shows.
        viewHolder.container.setOnClickListener(new GauntletClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.home_single_text, parent, false);

        return new GauntletViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GauntletViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RelativeLayout container;

        public GauntletViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            container = itemView.findViewById(R.id.background);
        }
    }
}
