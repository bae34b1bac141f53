/*
 * Shows one rune's details. onCreate takes the rune id left in the static SectionSelector.runeId
 * and loads Runes.json from the app assets. It then fills the name, description, rarity, cooldown
 * and duration views from the entry at that id. It also sets SectionSelector.detailOpened, loads a
 * banner ad unless the stored remove_ads_purchased flag is true, and finally logs a
 * Rune_Activity_Opened analytics event carrying the rune name. The id must be set before this
 * screen starts.
 */
package peldavex.spellbreak.database.sbdb.detail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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

public class RuneActivity extends AppCompatActivity {

  public TextView nameView, descriptionView, rarityView, cooldownView, durationView;
  public View durationLayout;
  public String runeName;
  public FirebaseAnalytics analytics;
  public SharedPreferences preferences;

  @Override
  public void onCreate(Bundle saved) {
    super.onCreate(saved);
    // A screen restored after the system ended the process finds no selection, and closes.
    if (SectionSelector.runeId == null) {
      finish();
      return;
    }
    setContentView(R.layout.activity_rune);
    preferences = getSharedPreferences("northwind.spellbreak.database.sbdb", MODE_PRIVATE);

    SectionSelector.detailOpened = true;
    AdView adView = findViewById(R.id.adView);
    // The flag defaults to false, so ads load unless true has been stored under this key.
    if (!preferences.getBoolean("remove_ads_purchased", false)) {
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
    }

    String runeId = SectionSelector.runeId;

    nameView = findViewById(R.id.tv_name);
    descriptionView = findViewById(R.id.tv_desc);
    rarityView = findViewById(R.id.tv_rarity);
    cooldownView = findViewById(R.id.tv_cooldown);
    durationView = findViewById(R.id.tv_duration);
    durationLayout = findViewById(R.id.v_duration);

    try {
      InputStream is = getAssets().open("Runes.json");
      // The whole asset is read into one buffer sized from available(), then decoded as UTF-8
      // before parsing.
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      String json = new String(buffer, StandardCharsets.UTF_8);
      // With runeId "3", for example, the entry at index 2 of this array is shown.
      JSONArray jsonArray = new JSONArray(json);
      // rune ids are 1-based positions in the asset array
      JSONObject jsonObject = jsonArray.getJSONObject(Integer.parseInt(runeId) - 1);
      runeName = jsonObject.getString("name");
      nameView.setText(runeName + " Rune");
      descriptionView.setText(jsonObject.getString("desc"));
      rarityView.setText("Rarity: " + jsonObject.getString("rarity"));
      cooldownView.setText("Cooldown: " + jsonObject.getString("cooldown") + " Seconds.");
      String duration = jsonObject.getString("duration");
      // An empty duration means the rune has none, so both the value and its row are hidden rather
      // than showing "Duration:  Seconds.".
      if (duration.equals("")) {
        durationView.setVisibility(View.GONE);
        durationLayout.setVisibility(View.GONE);
      }
      else
        durationView.setText("Duration: " + duration + " Seconds.");
    } catch (IOException e) {
      // After a read or parse failure the views keep their layout text and runeName stays null,
      // yet the analytics event below is still logged.
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }

    analytics = FirebaseAnalytics.getInstance(this);
    Bundle bundle = new Bundle();
    bundle.putString("rune_name", runeName);
    analytics.logEvent("Rune_Activity_Opened", bundle);
  }

}
