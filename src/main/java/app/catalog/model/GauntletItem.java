package app.catalog.model;

/**
 * A gauntlet as read from Gauntlets.json, known by its name.
 */
public class GauntletItem {
    public String name;
}
