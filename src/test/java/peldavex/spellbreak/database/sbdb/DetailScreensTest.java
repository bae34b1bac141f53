/*
 * Puts an id or name into SectionSelector, opens the matching detail screen under Robolectric and
 * checks the texts it fills from the bundled assets. The tests also cover the views hidden for
 * empty fields, the spell open counter and the closing of a screen restored with no selection.
 */
package peldavex.spellbreak.database.sbdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.SectionSelector;
import peldavex.spellbreak.database.sbdb.detail.EquipmentActivity;
import peldavex.spellbreak.database.sbdb.detail.GauntletActivity;
import peldavex.spellbreak.database.sbdb.detail.KlassActivity;
import peldavex.spellbreak.database.sbdb.detail.RuneActivity;
import peldavex.spellbreak.database.sbdb.detail.SpellActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * Clears the shortcut flags, which would otherwise carry over to the next test through static
     * fields.
     */
    @After
    public void freshProcess() {
        d.b_2.d = d.b_2.e = false;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void classAndEquipmentShowTheEntryAtTheirId() {
        // Ids are 1-based array positions: class id 2 is Conduit and equipment id 3 is Fine Belt.
        SectionSelector.klassId = "2";
        KlassActivity klass = Robolectric.setupActivity(KlassActivity.class);
        assertEquals("Conduit", text(klass, R.id.tv_name));
        SectionSelector.equipmentId = "3";
        EquipmentActivity equipment = Robolectric.setupActivity(EquipmentActivity.class);
        assertEquals("Fine Belt", text(equipment, R.id.tv_name));
        assertEquals("Rarity: Epic", text(equipment, R.id.tv_rarity));
    }

    @Test
    public void gauntletShowsItsOwnPage() {
        SectionSelector.gauntlet = "Toxic";
        GauntletActivity gauntlet = Robolectric.setupActivity(GauntletActivity.class);
        assertEquals("Toxic", gauntlet.titleView.getText().toString());
        assertTrue(gauntlet.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof app.ui.gauntlet.GauntletToxicFragment);
    }

    @Test
    public void runeHidesAnEmptyDuration() {
        SectionSelector.runeId = "1";
        RuneActivity flight = Robolectric.setupActivity(RuneActivity.class);
        assertEquals("Flight Rune", text(flight, R.id.tv_name));
        assertEquals("Duration: 4 Seconds.", text(flight, R.id.tv_duration));
        SectionSelector.runeId = "2";
        RuneActivity blink = Robolectric.setupActivity(RuneActivity.class);
        assertEquals("Cooldown: 15 Seconds.", text(blink, R.id.tv_cooldown));
        assertEquals(View.GONE, blink.findViewById(R.id.v_duration).getVisibility());
    }

    @Test
    public void spellHidesEmptyInteractionsAndCountsItsOpens() {
        SectionSelector.spellId = "4";
        // The first opening is discarded, so the counter is checked after two openings of spell 4
        // and must read 2 under that id's key.
        Robolectric.setupActivity(SpellActivity.class);
        SpellActivity stone = Robolectric.setupActivity(SpellActivity.class);
        assertEquals("Stone Spell", text(stone, R.id.tv_name));
        assertEquals("Becomes lava.", text(stone, R.id.tv_f));
        // Stone has only a fire interaction, so every other element's row must be hidden while the
        // fire row stays visible.
        for (int id : new int[]{R.id.ll_i, R.id.ll_l, R.id.ll_s, R.id.ll_t, R.id.ll_w})
            assertEquals(View.GONE, stone.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, stone.findViewById(R.id.ll_f).getVisibility());
        assertEquals(2, stone.preferences.getInt("spell_activity_opened_4", 0));
    }

    @Test
    public void aScreenRestoredWithoutItsSelectionCloses() {
        // All five selections are cleared. Setup with a saved Bundle acts like a restore after the
        // process ended, so each screen must finish rather than read a null id.
        SectionSelector.klassId = SectionSelector.equipmentId = SectionSelector.gauntlet = null;
        SectionSelector.runeId = SectionSelector.spellId = null;
        for (Class<? extends android.app.Activity> screen : List.of(KlassActivity.class, EquipmentActivity.class, GauntletActivity.class, RuneActivity.class, SpellActivity.class))
            assertTrue(Robolectric.buildActivity(screen).setup(new Bundle()).get().isFinishing());
    }
}
