/*
 * Shows the rune catalog. onCreateView reads a JSON array from the Runes.json asset into RuneItem
 * objects and a parallel array of names. It then orders the list by a preferences switch and hands
 * it to a RuneAdapter in a vertical RecyclerView. Finally it wires an autocomplete box whose text
 * drives that adapter's filter. The list is rebuilt on every view creation, and the name array
 * keeps the asset order even after the list is shuffled or sorted.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.RuneAdapter;
import app.catalog.model.RuneItem;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import peldavex.spellbreak.database.sbdb.R;

public class RuneFragment extends Fragment {

    public RuneAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public DividerItemDecoration dividerDecoration;
    /**
     * Parsed runes, in the order chosen below; this is the list passed to the RuneAdapter.
     */
    public ArrayList<app.catalog.model.RuneItem> runes;
    /**
     * Rune names in asset order, used only as suggestions for the search box; it is not reassigned
     * when opening or parsing fails before the array is allocated.
     */
    public String[] runeNames;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public AutoCompleteTextView searchView;

    public RuneFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rune, container, false);

        runes = new ArrayList<>();
        try {
            InputStream is = requireActivity().getAssets().open("Runes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, StandardCharsets.UTF_8);
            // The asset must be a top-level array of objects, each with string keys name, id and
            // rarity; a missing key makes getString throw JSONException.
            JSONArray runesJsonArray = new JSONArray(json);

            String name;
            int count = runesJsonArray.length();
            RuneItem rune;
            JSONObject runesJsonObject;
            runeNames = new String[count];
            for (int i = 0; i < count; i++) {
                runesJsonObject = runesJsonArray.getJSONObject(i);
                rune = new RuneItem();
                name = runesJsonObject.getString("name");
                rune.name = name;
                rune.id = runesJsonObject.getString(("id"));
                // The rune's description field is filled from the rarity key, not from a
                // description key.
                rune.description = runesJsonObject.getString("rarity");
                runeNames[i] = name;
                runes.add(rune);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        }

        // shuffle when its Settings switch is on, else sort with the custom comparator
        if (requireActivity().getSharedPreferences("northwind.spellbreak.database.sbdb", Context.MODE_PRIVATE).getBoolean("home_ui_shuffle_runes", false))
            Collections.shuffle(runes);
        else
            Collections.sort(runes, new RuneNameComparator(this));

        // The adapter gets the list in that order: shuffled, or in case-insensitive name order.
        adapter = new RuneAdapter(getContext(), runes);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider takes the layout manager's vertical orientation, so it draws a horizontal
        // line between successive rows.
        dividerDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        searchView = view.findViewById(R.id.searchView);
        // Create the instance
        ArrayAdapter adapter = new ArrayAdapter
                (requireContext(), R.layout.single_hint, R.id.title, runeNames);
        // Set the adapter
        searchView.setAdapter(adapter);

        // Inside the watcher, RuneFragment.this.adapter names the RuneAdapter field rather than
        // the local ArrayAdapter of the same name declared just above.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                RuneFragment.this.adapter.filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // beforeTextChanged gets the text as it was before the edit. Each keystroke
                // therefore filters once on the old text and then twice on the new text, through
                // onTextChanged and afterTextChanged. The last call leaves the list matching the
                // box.
                RuneFragment.this.adapter.filter(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                RuneFragment.this.adapter.filter(s.toString());
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }
}
