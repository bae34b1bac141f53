/*
 * Opens the spell detail screen for one row. On click it writes the item's id to the static
 * SectionSelector.spellId, then starts SpellActivity from the adapter's context. The intent
 * carries no extras, so the id travels only through that shared field.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import app.SectionSelector;
import app.catalog.model.SpellItem;
import peldavex.spellbreak.database.sbdb.detail.SpellActivity;

public class SpellClickListener implements View.OnClickListener {

    public final SpellItem item;
    public final SpellAdapter adapter;

    public SpellClickListener(final SpellAdapter adapter, final SpellItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SectionSelector.spellId = item.id;
        final Intent specStar = new Intent(adapter.context, SpellActivity.class);
        adapter.context.startActivity(specStar);
    }
}
