/*
 * Opens the rune detail screen for one row. On click it writes the item's id to the static
 * SectionSelector.runeId, then starts RuneActivity from the adapter's context. The intent carries
 * no extras, so the id travels only through that shared field.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import app.SectionSelector;
import app.catalog.model.RuneItem;
import peldavex.spellbreak.database.sbdb.detail.RuneActivity;

public class RuneClickListener implements View.OnClickListener {

    public final RuneItem item;
    public final RuneAdapter adapter;

    public RuneClickListener(final RuneAdapter adapter, final RuneItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SectionSelector.runeId = item.id;
        final Intent specStar = new Intent(adapter.context, RuneActivity.class);
        adapter.context.startActivity(specStar);
    }
}
