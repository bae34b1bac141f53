/*
 * Opens the equipment detail screen for one row. On click it writes the item's id to the static
 * SectionSelector.equipmentId, then starts EquipmentActivity from the adapter's context. The
 * intent carries no extras, so the id reaches the next screen only through that shared field,
 * which must be set before the start.
 */
package app.list;

import android.content.Intent;
import android.view.View;

import app.SectionSelector;
import app.catalog.model.EquipmentItem;
import peldavex.spellbreak.database.sbdb.detail.EquipmentActivity;

public class EquipmentClickListener implements View.OnClickListener {

    public final EquipmentItem item;
    public final EquipmentAdapter adapter;

    public EquipmentClickListener(final EquipmentAdapter adapter, final EquipmentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SectionSelector.equipmentId = item.id;
        final Intent specStar = new Intent(adapter.context, EquipmentActivity.class);
        adapter.context.startActivity(specStar);
    }
}
