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
 * Shows one class read from the bundled Classes.json asset, picked by SectionSelector.klassId.
 */
public class KlassActivity extends AppCompatActivity {

  public TextView nameView, descriptionView;

  @Override
  public void onCreate(Bundle saved) {
    super.onCreate(saved);
    // A screen restored after the system ended the process finds no selection, and closes.
    if (SectionSelector.klassId == null) {
      finish();
      return;
    }
    setContentView(R.layout.activity_klass);

    SectionSelector.detailOpened = true;
    nameView = findViewById(R.id.tv_name);
    descriptionView = findViewById(R.id.tv_desc);

    try {
      InputStream is = getAssets().open("Classes.json");
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      String json = new String(buffer, StandardCharsets.UTF_8);
      JSONArray jsonArray = new JSONArray(json);
      // class ids are 1-based positions in the asset array
      JSONObject jsonObject = jsonArray.getJSONObject(Integer.parseInt(SectionSelector.klassId) - 1);
      nameView.setText(jsonObject.getString("name"));
      descriptionView.setText(jsonObject.getString("desc"));
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
