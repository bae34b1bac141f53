/*
 * Shows the request layout and has no state or listeners of its own; MainActivity's request button
 * opens it.
 */
package peldavex.spellbreak.database.sbdb;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ReqActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_req);
    }
}
