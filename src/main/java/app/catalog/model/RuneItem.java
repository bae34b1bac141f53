package app.catalog.model;

/**
 * A rune as read from Runes.json; description holds its rarity.
 */
public class RuneItem {
    public String name, id, description;
}
