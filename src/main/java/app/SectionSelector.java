package app;

/**
 * The current selection, kept in static fields: the ContainerActivity section, the ids of the
 * tapped class, equipment, rune and spell, the tapped gauntlet's name, and whether a detail screen
 * was opened since the home screen last showed.
 */
public class SectionSelector {
    public static int section;
    public static String klassId, equipmentId, runeId, spellId, gauntlet;
    public static boolean detailOpened;
}
