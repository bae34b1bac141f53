/*
 * Orders EquipmentItem objects alphabetically by name, ignoring case, for sorting the equipment
 * list. The fragment passed to the constructor is not kept.
 */
package app.fragment;

import java.util.Comparator;

import app.catalog.model.EquipmentItem;

public class EquipmentNameComparator implements Comparator {

    public EquipmentNameComparator(EquipmentFragment fragment) {}

    @Override
    public int compare(Object o1, Object o2) {
        final EquipmentItem first = (EquipmentItem)o1;
        final EquipmentItem second = (EquipmentItem)o2;

        return first.name.compareToIgnoreCase(second.name);
    }

}
