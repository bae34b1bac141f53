/*
 * Hosts one content section at a time in a single frame. onCreate reads the section number from
 * the static SectionSelector.section, which the launching code sets before starting this activity,
 * logs it to Firebase Analytics, and has showSection swap in the matching fragment and title. On a
 * launcher shortcut launch, the section is picked instead by
 * ShortbreadGenerated.callMethodShortcut, which calls showSection on this activity.
 */
package peldavex.spellbreak.database.sbdb;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.SectionSelector;
import app.fragment.EquipmentFragment;
import app.fragment.FeedbackFragment;
import app.fragment.GauntletFragment;
import app.fragment.KlassFragment;
import app.fragment.RuneFragment;
import app.fragment.SpellFragment;

public class ContainerActivity extends AppCompatActivity {

    public TextView titleView;
    /**
     * Maps a section number to a fragment and a title: 1 Classes, 2 Spells, 3 Feedback, 4
     * Gauntlets, 5 Equipments, 6 Runes. Each case replaces whatever R.id.frame holds, so a later
     * call, such as a shortcut's, swaps the content rather than stacking it. No case adds to the
     * back stack, so Back leaves the activity instead of returning to an earlier section. The
     * commit is asynchronous, so the title changes at once but the fragment attaches after this
     * method returns.
     */
    public void showSection(int i) {
        switch (i) {
            case 1:
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragment = new KlassFragment();
                Bundle args = new Bundle();
                // Every section fragment gets the same two empty string arguments under param1 and
                // param2.
                args.putString("param1", "");
                args.putString("param2", "");
                fragment.setArguments(args);
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
                titleView.setText("Classes");
                break;
            case 2:
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragment = new SpellFragment();
                args = new Bundle();
                args.putString("param1", "");
                args.putString("param2", "");
                fragment.setArguments(args);
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
                titleView.setText("Spells");
                break;
            case 4:
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragment = new GauntletFragment();
                args = new Bundle();
                args.putString("param1", "");
                args.putString("param2", "");
                fragment.setArguments(args);
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
                titleView.setText("Gauntlets");
                break;
            case 5:
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragment = new EquipmentFragment();
                args = new Bundle();
                args.putString("param1", "");
                args.putString("param2", "");
                fragment.setArguments(args);
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
                titleView.setText("Equipments");
                break;
            case 6:
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragment = new RuneFragment();
                args = new Bundle();
                args.putString("param1", "");
                args.putString("param2", "");
                fragment.setArguments(args);
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
                titleView.setText("Runes");
                break;
            case 3:
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragment = new FeedbackFragment();
                args = new Bundle();
                args.putString("param1", "");
                args.putString("param2", "");
                fragment.setArguments(args);
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
                titleView.setText("Feedback");
                break;
            default:
                // Reached for 0, for negative numbers, or for anything above 6.
                Toast.makeText(this, "ERROR: Invalid request.", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // This is a static value rather than an intent extra, so it holds whatever the last caller
        // stored. For example, MainActivity's feedback button stores 3, which opens
        // FeedbackFragment.
        int section = SectionSelector.section;

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Logged even for an invalid section or a shortcut launch, so the event records the raw
        // value read above.
        bundle.putInt("key",section);
        mFirebaseAnalytics.logEvent("Container_Activity_Opened", bundle);

        // Must come before showSection, which sets this view's text.
        // A shortcut launch leaves the section to its shortcut's method, called once onCreate has
        // returned.
        titleView = findViewById(R.id.title);
        if (!getIntent().hasExtra("shortbread_method"))
            showSection(section);
    }
}
