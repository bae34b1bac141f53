package app.catalog.model;

/**
 * An equipment entry as read from Equipment.json; description holds its rarity.
 */
public class EquipmentItem {
    public String name, id, description;
}
