package peldavex.spellbreak.database.sbdb;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the support layout and adds no behaviour of its own.
 */
public class SupportActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
    }
}
