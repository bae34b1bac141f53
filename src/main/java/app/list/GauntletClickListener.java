/*
 * Opens the gauntlet detail screen for one row. On click it writes the item's name, not an id, to
 * the static SectionSelector.gauntlet, then starts GauntletActivity from the adapter's context.
 * The intent carries no extras, so the name reaches the next screen only through that shared
 * field.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import app.SectionSelector;
import app.catalog.model.GauntletItem;
import peldavex.spellbreak.database.sbdb.detail.GauntletActivity;

public class GauntletClickListener implements View.OnClickListener {

    public final GauntletItem item;
    public final GauntletAdapter adapter;

    public GauntletClickListener(final GauntletAdapter adapter, final GauntletItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SectionSelector.gauntlet = item.name;
        final Intent specStar = new Intent(adapter.context, GauntletActivity.class);
        adapter.context.startActivity(specStar);
    }
}
