package peldavex.spellbreak.database.sbdb;

/**
 * Ends the app's process, on the second Back press of the home screen.
 */
public class ExitHelper {
    public static void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
