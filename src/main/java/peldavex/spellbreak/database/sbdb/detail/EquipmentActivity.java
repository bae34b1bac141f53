package peldavex.spellbreak.database.sbdb.detail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.SectionSelector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import peldavex.spellbreak.database.sbdb.R;

/**
 * Shows one equipment entry read from the bundled Equipment.json asset, picked by
 * SectionSelector.equipmentId.
 */
public class EquipmentActivity extends AppCompatActivity {

  public TextView nameView, descriptionView, rarityView;

  @Override
  public void onCreate(Bundle saved) {
    super.onCreate(saved);
    // A screen restored after the system ended the process finds no selection, and closes.
    if (SectionSelector.equipmentId == null) {
      finish();
      return;
    }
    setContentView(R.layout.activity_equipment);

    SectionSelector.detailOpened = true;
    nameView = findViewById(R.id.tv_name);
    descriptionView = findViewById(R.id.tv_desc);
    rarityView = findViewById(R.id.tv_rarity);

    try {
      InputStream is = getAssets().open("Equipment.json");
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      String json = new String(buffer, StandardCharsets.UTF_8);
      JSONArray jsonArray = new JSONArray(json);
      // equipment ids are 1-based positions in the asset array
      JSONObject jsonObject = jsonArray.getJSONObject(Integer.parseInt(SectionSelector.equipmentId) - 1);
      nameView.setText(jsonObject.getString("name"));
      descriptionView.setText(jsonObject.getString("desc"));
      rarityView.setText("Rarity: " + jsonObject.getString("rarity"));
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
