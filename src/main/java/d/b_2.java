package d;

import android.app.Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Shortbread's launcher shortcut state, which ApplicationClass fills: a is the generated class,
 * b its createShortcuts method, c its callMethodShortcut method, d whether the shortcuts were
 * published and e whether the activity callback was registered.
 */
public class b_2 {
    public static Class a;
    public static Method b, c;
    public static boolean d, e;

    /**
     * Lets the generated class route a shortcut launch of this activity, when it was found.
     */
    public static void a(Activity activity) {
        if (c != null) {
            try {
                c.invoke(a, activity);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
