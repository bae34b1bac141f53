package app.fragment;

import app.catalog.model.SpellItem;

import java.util.Comparator;

/**
 * Orders by name, ignoring case; a non-SpellItem or a null name throws.
 */
public class SpellNameComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        SpellItem spell1 = (SpellItem)o1;
        SpellItem spell2 = (SpellItem)o2;
        return spell1.name.compareToIgnoreCase(spell2.name);
    }

    public SpellNameComparator(SpellFragment fragment) {}
}
