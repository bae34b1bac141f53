/*
 * Reads the gauntlet name left in SectionSelector, shows it as the title and puts that gauntlet's
 * fragment in R.id.frame. A missing name closes the screen at once. The name must equal one of six
 * exact, case-sensitive strings; any other name keeps the title but leaves the frame without a
 * fragment.
 */
package peldavex.spellbreak.database.sbdb.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.SectionSelector;
import app.ui.gauntlet.GauntletFireFragment;
import app.ui.gauntlet.GauntletFrostFragment;
import app.ui.gauntlet.GauntletLightningFragment;
import app.ui.gauntlet.GauntletStoneFragment;
import app.ui.gauntlet.GauntletToxicFragment;
import app.ui.gauntlet.GauntletWindFragment;

import peldavex.spellbreak.database.sbdb.R;

/**
 * Shows the gauntlet named by SectionSelector.gauntlet, through its own fragment in R.id.frame.
 */
public class GauntletActivity extends AppCompatActivity {

  public TextView titleView;

  @Override
  public void onCreate(Bundle saved) {
    super.onCreate(saved);
    // A screen restored after the system ended the process finds no selection, and closes.
    if (SectionSelector.gauntlet == null) {
      finish();
      return;
    }
    setContentView(R.layout.activity_gauntlet);

    // This is set only after the null check, so a screen that closes at once does not count as a
    // visit when the home screen returns.
    SectionSelector.detailOpened = true;
    String gauntletName = SectionSelector.gauntlet;
    titleView = findViewById(R.id.title);
    titleView.setText(gauntletName);

    Fragment fragment = null;
    // A switch on a String compares with equals, so "frost" or " Frost" match no case; a null name
    // would throw here, which the earlier check rules out.
    switch (gauntletName) {
      case "Frost":
        fragment = new GauntletFrostFragment();
        break;
      case "Fire":
        fragment = new GauntletFireFragment();
        break;
      case "Wind":
        fragment = new GauntletWindFragment();
        break;
      case "Stone":
        fragment = new GauntletStoneFragment();
        break;
      case "Toxic":
        fragment = new GauntletToxicFragment();
        break;
      case "Lightning":
        fragment = new GauntletLightningFragment();
        break;
    }
    if (fragment != null)
      getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
  }

}
