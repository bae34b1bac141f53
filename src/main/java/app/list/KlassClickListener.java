/*
 * Opens the class detail screen for one row. On click it writes the item's id to the static
 * SectionSelector.klassId, then starts KlassActivity from the adapter's context. The intent
 * carries no extras, so the id travels only through that shared field.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import app.SectionSelector;
import app.catalog.model.ClassItem;
import peldavex.spellbreak.database.sbdb.detail.KlassActivity;

public class KlassClickListener implements View.OnClickListener {

    public final ClassItem item;
    public final KlassAdapter adapter;

    public KlassClickListener(final KlassAdapter adapter, final ClassItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SectionSelector.klassId = item.id;
        final Intent specStar = new Intent(adapter.context, KlassActivity.class);
        adapter.context.startActivity(specStar);
    }
}
