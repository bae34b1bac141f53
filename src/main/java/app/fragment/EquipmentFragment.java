/*
 * Builds a searchable list of equipment entries. onCreateView reads the Equipment.json asset into
 * EquipmentItem objects and a parallel array of names, then shuffles or name-sorts the items
 * depending on a saved preference. The ordered items go to an EquipmentAdapter shown in a vertical
 * RecyclerView. The names array, still in asset order, feeds the autocomplete suggestions of the
 * search field, and every text change in that field calls the adapter's filter so the visible rows
 * follow what the user types.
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

import androidx.recyclerview.widget.DividerItemDecoration;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.list.EquipmentAdapter;
import app.catalog.model.EquipmentItem;
import peldavex.spellbreak.database.sbdb.R;

public class EquipmentFragment extends Fragment {

    public DividerItemDecoration divider;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public EquipmentAdapter adapter;
    public ArrayList<EquipmentItem> items;
    public AutoCompleteTextView searchView;
    /**
     * Filled in JSON order before items is shuffled or sorted, so suggestions keep the asset's
     * order, not the list's order.
     */
    public String[] names;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_equipment, container, false);
        // A fresh list on each view creation, so a recreated view does not append to the entries
        // of the previous one.
        this.items = new ArrayList<>();

        // Let's read JSON data
        try {
            InputStream is = requireActivity().getAssets().open("Equipment.json");
            // The buffer is sized from available() and filled by one read call, then decoded as
            // UTF-8 into the JSON text.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, StandardCharsets.UTF_8);
            JSONArray mainArray = new JSONArray(json);
            names = new String[mainArray.length()];
            for (int i=0; i<mainArray.length(); i++) {
                JSONObject jsonObject = mainArray.getJSONObject(i);
                EquipmentItem si = new EquipmentItem();
                // The name is stored twice: on the item and at index i of names, keeping both in
                // the same order while parsing.
                final String name = jsonObject.getString("name");
                si.name = name;
                si.id = jsonObject.getString("id");
                // The item's description field takes the JSON rarity value.
                si.description = jsonObject.getString("rarity");
                names[i] = name;
                items.add(si);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The home_ui_shuffle_equipment flag, false when unset, chooses a random order; otherwise
        // items are sorted by name ignoring case. This must run before the adapter is built,
        // because the adapter copies the list into its unfiltered backup at construction and
        // filtering draws from that copy.
        if (requireActivity().getSharedPreferences("northwind.spellbreak.database.sbdb", Context.MODE_PRIVATE).getBoolean("home_ui_shuffle_equipment", false))
            Collections.shuffle(items);
        else
            Collections.sort(items, new EquipmentNameComparator(this));
        this.adapter = new EquipmentAdapter(getContext(), this.items);

        // Build the recycler view for the list
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // Adapter updates do not change the RecyclerView's own size, so it can skip remeasuring
        // itself when filtering changes the rows.
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getContext());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.divider = new DividerItemDecoration(this.recyclerView.getContext(), this.layoutManager.getOrientation());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addItemDecoration(this.divider);
        this.recyclerView.setAdapter(adapter);
        // Scrolling is not handed on to an enclosing nested-scrolling parent.
        this.recyclerView.setNestedScrollingEnabled(false);

        // Autofill
        this.searchView = root.findViewById(R.id.searchView);
        // Each suggestion is rendered in the single_hint layout, with the name placed in its title
        // view.
        final ArrayAdapter autofillAdapter = new ArrayAdapter(requireContext(), R.layout.single_hint, R.id.title, names);
        this.searchView.setAdapter(autofillAdapter);
        // All three callbacks filter: before an edit with the old text, and during and after it
        // with the new text, so the last call of each edit leaves the list matching the current
        // field contents.
        this.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                EquipmentFragment.this.adapter.filter(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EquipmentFragment.this.adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                EquipmentFragment.this.adapter.filter(s.toString());
            }
        });

        return root;
    }
}
