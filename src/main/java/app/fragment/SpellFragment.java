/*
 * Shows the spell catalog. onCreateView reads a JSON array from the Spells_Interactions.json asset
 * into SpellItem objects and a parallel array of names, scoring each spell's tier from its six
 * element entries. It orders the list by a preferences switch, then gives it to a SpellAdapter in
 * a vertical RecyclerView. An autocomplete box, fed the name array, filters that adapter as the
 * user types. The list is rebuilt on every view creation, while the name array keeps asset order
 * even after a shuffle or sort.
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

import app.list.SpellAdapter;
import app.catalog.model.SpellItem;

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

public class SpellFragment extends Fragment {

    public SpellAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public DividerItemDecoration dividerDecoration;
    /**
     * Parsed spells, in the order chosen below; this is the list passed to the SpellAdapter.
     */
    public ArrayList<app.catalog.model.SpellItem> spells;
    /**
     * Spell names in asset order, used only as search suggestions; it is not reassigned if reading
     * or parsing fails before allocation.
     */
    public String[] spellNames;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public AutoCompleteTextView searchView;

    public SpellFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_spell, container, false);

        spells = new ArrayList<>();
        try {
            InputStream is = requireActivity().getAssets().open("Spells_Interactions.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, StandardCharsets.UTF_8);
            // Each array element must be an object with string keys spell, id, ice, fire,
            // lightning, stone, toxic and wind; any missing key makes getString throw
            // JSONException and ends the loop.
            JSONArray spellsJsonArray = new JSONArray(json);

            String name;
            int count = spellsJsonArray.length();
            SpellItem spell;
            JSONObject spellsJsonObject;
            spellNames = new String[count];
            for (int i = 0; i < count; i++) {
                spellsJsonObject = spellsJsonArray.getJSONObject(i);
                spell = new SpellItem();
                // The display name comes from the spell key, not a name key.
                name = spellsJsonObject.getString("spell");
                spell.name = name;
                spell.id = spellsJsonObject.getString(("id"));
                // one point per element with a non-empty interaction
                int tier = 0;
                tier += (spellsJsonObject.getString("ice").equals("")) ? 0 : 1;
                tier += (spellsJsonObject.getString("fire").equals("")) ? 0 : 1;
                tier += (spellsJsonObject.getString("lightning").equals("")) ? 0 : 1;
                tier += (spellsJsonObject.getString("stone").equals("")) ? 0 : 1;
                tier += (spellsJsonObject.getString("toxic").equals("")) ? 0 : 1;
                tier += (spellsJsonObject.getString("wind").equals("")) ? 0 : 1;
                // Tier runs from 0 to 6. For example, an entry with text under ice and fire and
                // the other four keys empty scores 2. A value of only spaces still scores, since
                // only the exact empty string counts as zero.
                spell.tier = tier;
                spellNames[i] = name;
                spells.add(spell);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException je) {
            je.printStackTrace();
        }

        // shuffle when its Settings switch is on, else sort with the custom comparator
        if (requireActivity().getSharedPreferences("northwind.spellbreak.database.sbdb", Context.MODE_PRIVATE).getBoolean("home_ui_shuffle_spells", false))
            Collections.shuffle(spells);
        else
            Collections.sort(spells, new SpellNameComparator(this));

        // The adapter gets the list in that order: shuffled, or in case-insensitive name order.
        adapter = new SpellAdapter(getContext(), spells);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider follows the vertical orientation, so it draws horizontal lines between rows.
        dividerDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        searchView = view.findViewById(R.id.searchView);
        // Create the instance
        ArrayAdapter adapter = new ArrayAdapter
                (requireContext(), R.layout.single_hint, R.id.title, spellNames);
        // Set the adapter
        searchView.setAdapter(adapter);

        // SpellFragment.this.adapter reaches the SpellAdapter field, which the local ArrayAdapter
        // named adapter would otherwise hide.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                SpellFragment.this.adapter.filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // This call runs on the pre-edit text. onTextChanged and afterTextChanged then
                // filter on the new text, so the final state matches what the box shows.
                SpellFragment.this.adapter.filter(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                SpellFragment.this.adapter.filter(s.toString());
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
