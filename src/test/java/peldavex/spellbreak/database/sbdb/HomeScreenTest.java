/*
 * Checks MainActivity under Robolectric: shortcuts published at start, the five sorted home lists,
 * the open counter and the two-step Back exit. It also checks the one-time community and rating
 * links, the buttons to other screens, and an interstitial shown only after a detail screen. The
 * static helpers row, names and tap read and press list rows without a layout pass, and
 * ContainerAndListsTest reuses them.
 */
package peldavex.spellbreak.database.sbdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import app.SectionSelector;
import peldavex.spellbreak.database.sbdb.detail.KlassActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Each test's application starts as a fresh process would: shortcuts unpublished, no callback. */
    @After
    public void freshProcess() {
        d.b_2.d = d.b_2.e = false;
    }

    /** The row at a position of a list fragment's RecyclerView, bound as the list binds it. */
    static View row(View root, int position) {
        // createViewHolder and bindViewHolder are called directly, with view type 0 for every row.
        // This lets a row be read at any position even when the unmeasured list has laid out no
        // children.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The names that a list fragment's RecyclerView holds, in order. */
    static List<String> names(View root) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(root, i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** Taps the row at a position of a list fragment's RecyclerView. */
    static void tap(View root, int position) {
        row(root, position).findViewById(R.id.background).performClick();
    }

    @Test
    public void startPublishesShortcutsAndFillsTheFiveSortedLists() {
        // Shortcuts are read from the system service before any activity starts, so the
        // application itself must have published them.
        Set<String> ids = new HashSet<>();
        for (ShortcutInfo info : RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            ids.add(info.getId());
        }
        assertEquals(Set.of("classes_sc", "gauntlets_sc", "spells_sc"), ids);

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("SBDB v1.13 (13)", main.appVersionView.getText().toString());
        assertEquals(List.of("Conduit", "Fiend", "Ranger", "Warrior"), names(main.findViewById(R.id.section_0)));
        assertEquals(List.of("Amulet", "Boots", "Fine Belt"), names(main.findViewById(R.id.section_1)));
        assertEquals(List.of("Fire", "Frost", "Lightning", "Stone", "Toxic", "Wind"), names(main.findViewById(R.id.section_2)));
        assertEquals(List.of("Blink", "Flight", "Shadow"), names(main.findViewById(R.id.section_3)));
        assertEquals(List.of("Fire", "Ice", "Lightning", "Stone", "Toxic", "Wind"), names(main.findViewById(R.id.section_4)));
        // The count is 1 because Robolectric gives each test empty preferences.
        assertEquals(1, main.prefs.getInt("app_open_count", 0));
    }

    @Test
    public void backOnceWarnsAndTwiceEndsTheProcess() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // ShadowProcess records killProcess calls instead of ending the JVM, so the exit can be
        // checked.
        assertTrue(!ShadowProcess.wasKilled(Process.myPid()));
        main.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void discordAndRateOpenTheirLinksAndStayHiddenOnTheNextLaunch() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.discordButton.performClick();
        assertEquals("https://discord.gg/northwind", shadowOf(main).getNextStartedActivity().getDataString());
        main.rateButton.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("id=northwind.spellbreak.database.sbdb"));

        // A second MainActivity in the same test shares the stored preferences, so both buttons,
        // once pressed, must now be hidden.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, again.discordButton.getVisibility());
        assertEquals(View.GONE, again.rateButton.getVisibility());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView[] buttons = {main.aboutButton, main.supportButton, main.requestButton, main.settingsButton, main.feedbackButton};
        Class<?>[] screens = {AboutActivity.class, SupportActivity.class, ReqActivity.class, SettingsActivity.class, ContainerActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The feedback button, pressed last, leaves section 3 for the ContainerActivity it starts.
        assertEquals(3, SectionSelector.section);
    }

    @Test
    public void anInterstitialShowsOnReturnFromADetailScreenOnly() {
        // buildActivity keeps the controller, so the same home screen can be paused and resumed.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        tap(home.get().findViewById(R.id.section_0), 1);
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(KlassActivity.class.getName(), opened.getComponent().getClassName());
        // Row 1 of the sorted class list, Fiend, carries id 4, so ids are not display positions.
        assertEquals("4", SectionSelector.klassId);

        // A return with no detail screen opened must show nothing. Only after KlassActivity is set
        // up, which sets detailOpened, must the next resume show one interstitial.
        home.pause().resume();
        assertTrue(shown().isEmpty());
        Robolectric.buildActivity(KlassActivity.class, opened).setup();
        home.pause().resume();
        assertEquals(1, shown().size());
    }

    /**
     * Collects the log entries under the Ads tag that start with "Interstitial shown"; these
     * entries are how a shown interstitial is observed.
     */
    static List<ShadowLog.LogItem> shown() {
        List<ShadowLog.LogItem> items = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.startsWith("Interstitial shown")) items.add(item);
        }
        return items;
    }
}
