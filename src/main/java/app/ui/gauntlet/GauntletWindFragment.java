/*
 * Shows the static wind gauntlet layout, fragment_gauntlet_wind. It holds no state and sets no
 * listeners. onCreate looks up the param1 and param2 arguments when a bundle is present.
 */
package app.ui.gauntlet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import peldavex.spellbreak.database.sbdb.R;

public class GauntletWindFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public GauntletWindFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to container;
     * container only supplies layout parameters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gauntlet_wind, container, false);
    }
}
