package app.catalog.model;

/**
 * A class as read from Classes.json.
 */
public class ClassItem {
    public String name, id;
}
