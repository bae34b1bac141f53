/*
 * Orders RuneItem objects by name ignoring case; casting throws ClassCastException for other
 * types, and the fragment argument is unused.
 */
package app.fragment;

import app.catalog.model.RuneItem;

import java.util.Comparator;

public class RuneNameComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        RuneItem rune1 = (RuneItem)o1;
        RuneItem rune2 = (RuneItem)o2;
        return rune1.name.compareToIgnoreCase(rune2.name);
    }

    public RuneNameComparator(RuneFragment fragment) {}
}
