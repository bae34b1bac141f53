/*
 * Orders ClassItem objects by name ignoring case, for use as a raw Comparator; the constructor
 * takes a fragment but stores nothing.
 */
package app.fragment;

import app.catalog.model.ClassItem;

import java.util.Comparator;

public class KlassNameComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ClassItem klass1 = (ClassItem)o1;
        ClassItem klass2 = (ClassItem)o2;
        return klass1.name.compareToIgnoreCase(klass2.name);
    }

    public KlassNameComparator(KlassFragment fragment) {}
}
