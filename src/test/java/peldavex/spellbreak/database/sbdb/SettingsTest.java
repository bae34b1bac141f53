/*
 * Checks SettingsActivity: the notifications switch and its info text follow the push
 * subscription, and each shuffle switch is stored under the preference key its list reads.
 * ContainerAndListsTest also uses shuffleSwitch to turn shuffling on.
 */
package peldavex.spellbreak.database.sbdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import c.d.o1;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void freshProcess() {
        d.b_2.d = d.b_2.e = false;
    }

    /** Turns a shuffle switch on in Settings, as its user does. */
    SettingsActivity shuffleSwitch(int id) {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        ((SwitchCompat) settings.findViewById(id)).setChecked(true);
        return settings;
    }

    @Test
    public void notificationsSwitchFollowsThePushSubscription() {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        // The switch starts on, and its info text is captured now, before the switch is turned
        // off, for the comparison at the end.
        assertTrue(settings.notificationsSwitch.isChecked());
        String on = settings.notificationsInfoView.getText().toString();
        settings.notificationsSwitch.setChecked(false);
        // Turning the switch off must reach the push client's subscription, read back through
        // h().a.b().
        assertFalse(o1.h().a.b());
        assertEquals(settings.getString(R.string.settings_notifications_info_false), settings.notificationsInfoView.getText().toString());
        assertEquals(settings.getString(R.string.settings_notifications_info_true), on);
    }

    @Test
    public void shuffleSwitchesAreStoredUnderTheKeysTheListsRead() {
        int[] ids = {R.id.home_ui_shuffle_classes, R.id.home_ui_shuffle_equipments, R.id.home_ui_shuffle_gauntlets,
                R.id.home_ui_shuffle_runes, R.id.home_ui_shuffle_spells};
        for (int id : ids) shuffleSwitch(id);
        // A new SettingsActivity must reload every switch from preferences. The keys use the
        // plural list names, except for equipment.
        SettingsActivity again = Robolectric.setupActivity(SettingsActivity.class);
        for (int id : ids) assertTrue(((SwitchCompat) again.findViewById(id)).isChecked());
        for (String key : new String[]{"classes", "equipment", "gauntlets", "runes", "spells"})
            assertTrue(again.prefs.getBoolean("home_ui_shuffle_" + key, false));
    }
}
