package app.catalog.model;

/**
 * A spell as read from Spells_Interactions.json; tier counts its non-empty element interactions.
 */
public class SpellItem {
    public String name, id;
    public int tier;
}
