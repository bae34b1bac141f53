package peldavex.spellbreak.database.sbdb;

import android.os.Bundle;

import b.b.k.h;

/**
 * Shows the request layout and adds no behaviour of its own.
 */
public class ReqActivity extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_req);
    }
}
