package c.c.b.a.d.n;

import android.util.Log;

/**
 * Stand-in for the ads SDK's error log.
 */
public class t {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
