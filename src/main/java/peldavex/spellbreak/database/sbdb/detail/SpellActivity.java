/*
 * Shows how one spell interacts with each of six elements. onCreate reads the id from
 * SectionSelector.spellId, loads Spells_Interactions.json from assets, and fills the name, a fixed
 * description and one text per element from the entry at that id. Before parsing, it bumps a
 * per-spell open counter kept in SharedPreferences. The new count goes into the
 * Spell_Activity_Opened analytics event with the spell name. Like the rune screen, it marks
 * SectionSelector.detailOpened, shows a banner ad unless remove_ads_purchased is true, and closes
 * at once when no id is set.
 */
package peldavex.spellbreak.database.sbdb.detail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.SectionSelector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import peldavex.spellbreak.database.sbdb.R;

public class SpellActivity extends AppCompatActivity {

  /**
   * Each element has one text view and one row layout, keyed to a field of the JSON entry; a row
   * is hidden when its text is empty.
   */
  public TextView nameView, descriptionView, windView, iceView, fireView, lightningView, stoneView, toxicView;
  public LinearLayout windLayout, iceLayout, fireLayout, lightningLayout, stoneLayout, toxicLayout;
  public SharedPreferences preferences;
  public FirebaseAnalytics analytics;
  public String spellName;

  @Override
  public void onCreate(Bundle saved) {
    super.onCreate(saved);
    // A screen restored after the system ended the process finds no selection, and closes.
    if (SectionSelector.spellId == null) {
      finish();
      return;
    }
    setContentView(R.layout.activity_spell);
    // This is the same preferences file the rune screen opens, so the ad-removal flag and the open
    // counters share one store.
    preferences = getSharedPreferences("northwind.spellbreak.database.sbdb", MODE_PRIVATE);

    SectionSelector.detailOpened = true;
    AdView adView = findViewById(R.id.adView);
    if (!preferences.getBoolean("remove_ads_purchased", false)) {
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
    }

    String spellId = SectionSelector.spellId;

    nameView = findViewById(R.id.tv_name);
    descriptionView = findViewById(R.id.tv_desc);

    nameView = findViewById(R.id.tv_name);
    iceView = findViewById(R.id.tv_i);
    fireView = findViewById(R.id.tv_f);
    lightningView = findViewById(R.id.tv_l);
    stoneView = findViewById(R.id.tv_s);
    toxicView = findViewById(R.id.tv_t);
    windView = findViewById(R.id.tv_w);
    iceLayout = findViewById(R.id.ll_i);
    fireLayout = findViewById(R.id.ll_f);
    lightningLayout = findViewById(R.id.ll_l);
    stoneLayout = findViewById(R.id.ll_s);
    toxicLayout = findViewById(R.id.ll_t);
    windLayout = findViewById(R.id.ll_w);

    // Counts opens per spell id; for example, key spell_activity_opened_2 goes from 4 to 5 on this
    // visit. The count is written before the asset is read, so it is kept even if parsing fails.
    int views = preferences.getInt("spell_activity_opened_" + spellId, 0) + 1;
    preferences.edit().putInt("spell_activity_opened_" + spellId, views).apply();

    try {
      InputStream is = getAssets().open("Spells_Interactions.json");
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      String json = new String(buffer, StandardCharsets.UTF_8);
      JSONArray jsonArray = new JSONArray(json);
      // spell ids are 1-based positions in the asset array
      JSONObject jsonObject = jsonArray.getJSONObject(Integer.parseInt(spellId) - 1);
      spellName = jsonObject.getString("spell");
      nameView.setText(spellName + " Spell");
      // The description is built here from the name alone; the entry supplies no description text.
      descriptionView.setText(spellName + " is one of the six spells in Spellbreak. It has different special interactions" +
              " with other spells.");
      // Every element key must exist in the entry, since getString throws JSONException for a
      // missing key and the remaining elements are then left unset.
      String ice = jsonObject.getString("ice");
      if (!ice.equals(""))
        iceView.setText(ice);
      else
        iceLayout.setVisibility(View.GONE);
      String fire = jsonObject.getString("fire");
      if (!fire.equals(""))
        fireView.setText(fire);
      else
        fireLayout.setVisibility(View.GONE);
      String lightning = jsonObject.getString("lightning");
      if (!lightning.equals(""))
        lightningView.setText(lightning);
      else
        lightningLayout.setVisibility(View.GONE);
      String stone = jsonObject.getString("stone");
      if (!stone.equals(""))
        stoneView.setText(stone);
      else
        stoneLayout.setVisibility(View.GONE);
      String toxic = jsonObject.getString("toxic");
      if (!toxic.equals(""))
        toxicView.setText(toxic);
      else
        toxicLayout.setVisibility(View.GONE);
      String wind = jsonObject.getString("wind");
      if (!wind.equals(""))
        windView.setText(wind);
      else
        windLayout.setVisibility(View.GONE);
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }

    analytics = FirebaseAnalytics.getInstance(this);
    Bundle bundle = new Bundle();
    bundle.putString("spell_name", spellName);
    // The parameter name is built from the spell name, e.g. Fire_opened with value 5 for a spell
    // named Fire opened a fifth time.
    bundle.putInt(spellName + "_opened", views);
    analytics.logEvent("Spell_Activity_Opened", bundle);
  }

}
