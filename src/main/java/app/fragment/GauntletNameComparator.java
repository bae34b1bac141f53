/*
 * Orders GauntletItem objects alphabetically by name, ignoring case, for sorting the gauntlet
 * list. The fragment passed to the constructor is not kept.
 */
package app.fragment;

import java.util.Comparator;

import app.catalog.model.GauntletItem;

public class GauntletNameComparator implements Comparator {

    public GauntletNameComparator(GauntletFragment fragment) {}

    @Override
    public int compare(Object o1, Object o2) {
        final GauntletItem first = (GauntletItem)o1;
        final GauntletItem second = (GauntletItem)o2;

        return first.name.compareToIgnoreCase(second.name);
    }

}
