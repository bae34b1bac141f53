/*
 * Settings screen with one notification switch and five home-screen shuffle switches. The
 * notification switch starts from o1.h().a.b(), passes each change to o1.a, and then redraws its
 * info text. Each shuffle switch mirrors one boolean in the same preferences file that
 * MainActivity opens. Every switch is set from its stored value before any listener is attached,
 * so opening the screen writes nothing.
 */
package peldavex.spellbreak.database.sbdb;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.appcompat.app.AppCompatActivity;

import c.d.o1;

public class SettingsActivity extends AppCompatActivity {

    public SwitchCompat notificationsSwitch;
    public boolean notificationsEnabled;
    public TextView notificationsInfoView;
    public SwitchCompat shuffleClassesSwitch, shuffleRunesSwitch, shuffleSpellsSwitch, shuffleEquipmentsSwitch, shuffleGauntletsSwitch;
    public SharedPreferences prefs;

    /**
     * The text follows what o1.h().a.b() reports at call time, not the switch's own state.
     */
    public void updateNotificationsInfo() {
        if (o1.h().a.b()) {
            notificationsInfoView.setText(getResources().getText(R.string.settings_notifications_info_true));
        }
        else {
            notificationsInfoView.setText(getResources().getText(R.string.settings_notifications_info_false));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        prefs = getSharedPreferences("northwind.spellbreak.database.sbdb", MODE_PRIVATE);
        notificationsSwitch = (SwitchCompat) findViewById(R.id.cb_notifications);
        notificationsEnabled = o1.h().a.b();

        notificationsInfoView =  ((TextView) findViewById(R.id.tv_notifications));

        shuffleClassesSwitch = (SwitchCompat) findViewById(R.id.home_ui_shuffle_classes);
        shuffleEquipmentsSwitch = (SwitchCompat) findViewById(R.id.home_ui_shuffle_equipments);
        shuffleGauntletsSwitch = (SwitchCompat) findViewById(R.id.home_ui_shuffle_gauntlets);
        shuffleRunesSwitch = (SwitchCompat) findViewById(R.id.home_ui_shuffle_runes);
        shuffleSpellsSwitch = (SwitchCompat) findViewById(R.id.home_ui_shuffle_spells);



        // Done before the listener further down is attached; setting it afterwards would call o1.a
        // every time the screen opens.
        if (notificationsEnabled)
            notificationsSwitch.setChecked(true);
        else
            notificationsSwitch.setChecked(false);
        updateNotificationsInfo();

        // Each missing key reads as false, so every shuffle starts off on a fresh install.
        shuffleClassesSwitch.setChecked(prefs.getBoolean("home_ui_shuffle_classes",false));
        // The equipment key is singular, home_ui_shuffle_equipment, both here and in its listener;
        // any other reader must use the same spelling.
        shuffleEquipmentsSwitch.setChecked(prefs.getBoolean("home_ui_shuffle_equipment",false));
        shuffleGauntletsSwitch.setChecked(prefs.getBoolean("home_ui_shuffle_gauntlets",false));
        shuffleRunesSwitch.setChecked(prefs.getBoolean("home_ui_shuffle_runes",false));
        shuffleSpellsSwitch.setChecked(prefs.getBoolean("home_ui_shuffle_spells",false));

        notificationsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads isChecked rather than the b argument; both hold the new state when this
                // runs.
                o1.a(notificationsSwitch.isChecked());
                updateNotificationsInfo();
            }
        });
        shuffleClassesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // apply() writes asynchronously, so the change is visible in memory at once but
                // may reach disk later.
                prefs.edit().putBoolean("home_ui_shuffle_classes",shuffleClassesSwitch.isChecked()).apply();
            }
        });
        shuffleEquipmentsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                prefs.edit().putBoolean("home_ui_shuffle_equipment",shuffleEquipmentsSwitch.isChecked()).apply();
            }
        });
        shuffleGauntletsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                prefs.edit().putBoolean("home_ui_shuffle_gauntlets",shuffleGauntletsSwitch.isChecked()).apply();
            }
        });
        shuffleRunesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                prefs.edit().putBoolean("home_ui_shuffle_runes",shuffleRunesSwitch.isChecked()).apply();
            }
        });
        shuffleSpellsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                prefs.edit().putBoolean("home_ui_shuffle_spells",shuffleSpellsSwitch.isChecked()).apply();
            }
        });
    }
}
