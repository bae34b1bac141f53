/*
 * Drives ContainerActivity under Robolectric through the section number in SectionSelector. The
 * tests check each section's title and list, the warning for an unknown section, the feedback
 * buttons, a shortcut launch, search filtering, taps into detail screens and the shuffle setting.
 * List contents are read with the row helpers shared from HomeScreenTest.
 */
package peldavex.spellbreak.database.sbdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static peldavex.spellbreak.database.sbdb.HomeScreenTest.names;
import static peldavex.spellbreak.database.sbdb.HomeScreenTest.tap;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.widget.SwitchCompat;

import app.SectionSelector;
import peldavex.spellbreak.database.sbdb.detail.RuneActivity;
import peldavex.spellbreak.database.sbdb.detail.SpellActivity;

@RunWith(RobolectricTestRunner.class)
public class ContainerAndListsTest {

    /**
     * Static fields keep their values from test to test in the same JVM, so the shortcut flags are
     * cleared here. SectionSelector is not cleared, so each test sets what it needs.
     */
    @After
    public void freshProcess() {
        d.b_2.d = d.b_2.e = false;
    }

    /**
     * The section is stored first so that it is in place when setupActivity runs the activity
     * through create, start and resume.
     */
    static ContainerActivity open(int section) {
        SectionSelector.section = section;
        return Robolectric.setupActivity(ContainerActivity.class);
    }

    @Test
    public void eachSectionShowsItsTitleAndList() {
        // Index i maps to section i + 1. Section 3 is Feedback, which has no list, so its expected
        // first name is null and only its title is checked.
        String[] titles = {"Classes", "Spells", "Feedback", "Gauntlets", "Equipments", "Runes"};
        String[] firsts = {"Conduit", "Fire", null, "Fire", "Amulet", "Blink"};
        for (int i = 0; i < titles.length; i++) {
            ContainerActivity container = open(i + 1);
            assertEquals(titles[i], container.titleView.getText().toString());
            if (firsts[i] != null) assertEquals(firsts[i], names(container.findViewById(R.id.frame)).get(0));
        }
    }

    @Test
    public void anUnknownSectionWarnsAndCloses() {
        ContainerActivity container = open(7);
        assertEquals("ERROR: Invalid request.", ShadowToast.getTextOfLatestToast());
        assertTrue(container.isFinishing());
    }

    @Test
    public void feedbackOpensMailAndTheStorePage() {
        ContainerActivity container = open(3);
        container.findViewById(R.id.button).performClick();
        // The mail intent is wrapped in a chooser, so only the chooser action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(container).getNextStartedActivity().getAction());
        container.findViewById(R.id.button2).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=northwind.spellbreak.database.sbdb",
                shadowOf(container).getNextStartedActivity().getDataString());
    }

    @Test
    public void aShortcutIntentShowsItsSectionWhateverWasSelectedBefore() {
        // Section 3 is left selected on purpose. The title Gauntlets and its six entries show that
        // the shortcut extra decides the screen, not the stale selection.
        SectionSelector.section = 3;
        Intent shortcut = new Intent(Intent.ACTION_VIEW).putExtra("shortbread_method", "showGuns");
        ContainerActivity container = Robolectric.buildActivity(ContainerActivity.class, shortcut).setup().get();
        assertEquals("Gauntlets", container.titleView.getText().toString());
        assertEquals(6, names(container.findViewById(R.id.frame)).size());
    }

    @Test
    public void searchKeepsTheNamesThatContainTheQueryIgnoringCase() {
        View frame = open(2).findViewById(R.id.frame);
        ((AutoCompleteTextView) frame.findViewById(R.id.searchView)).setText("fI");
        assertEquals(List.of("Fire"), names(frame));
        ((AutoCompleteTextView) frame.findViewById(R.id.searchView)).setText("");
        assertEquals(6, names(frame).size());
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            ((AutoCompleteTextView) frame.findViewById(R.id.searchView)).setText("ice");
            assertEquals(List.of("Ice"), names(frame));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void tappingARuneOrASpellOpensItsOwnDetail() {
        ContainerActivity runes = open(6);
        tap(runes.findViewById(R.id.frame), 0);
        assertEquals(RuneActivity.class.getName(), shadowOf(runes).getNextStartedActivity().getComponent().getClassName());
        // Row 0 of the sorted rune list is Blink, with id 2, and row 1 of the spell list is Ice,
        // with id 1. Ids therefore follow the asset entries, not the display order.
        assertEquals("2", SectionSelector.runeId);
        ContainerActivity spells = open(2);
        tap(spells.findViewById(R.id.frame), 1);
        assertEquals(SpellActivity.class.getName(), shadowOf(spells).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SectionSelector.spellId);
    }

    @Test
    public void shuffleSettingMixesTheSameEntriesUntilItIsTurnedOff() {
        List<String> sorted = List.of("Fire", "Ice", "Lightning", "Stone", "Toxic", "Wind");
        SettingsActivity settings = new SettingsTest().shuffleSwitch(R.id.home_ui_shuffle_spells);
        boolean mixed = false;
        // With five openings, a working shuffle is very unlikely to give sorted order every time.
        // Each order must still hold the same six names.
        for (int i = 0; i < 5; i++) {
            List<String> names = names(open(2).findViewById(R.id.frame));
            mixed |= !names.equals(sorted);
            Collections.sort(names);
            assertEquals(sorted, names);
        }
        assertTrue(mixed);
        ((SwitchCompat) settings.findViewById(R.id.home_ui_shuffle_spells)).setChecked(false);
        assertEquals(sorted, names(open(2).findViewById(R.id.frame)));
    }
}
