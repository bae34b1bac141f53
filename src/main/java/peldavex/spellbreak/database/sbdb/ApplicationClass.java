/*
 * On API 25 and later, startup loads the generated shortcut class by reflection, publishes the
 * dynamic shortcuts it returns after disabling the ones it lists, and registers an activity
 * lifecycle callback. Static flags on b_2 make each of these steps run once per process. On every
 * API level it then stores a new o1.g in o1.G and passes the project number and app ID from the
 * manifest meta-data to o1.a, printing any failure instead of crashing startup.
 */
package peldavex.spellbreak.database.sbdb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import c.d.o1;

import d.a_2;
import d.b_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ApplicationClass extends Application {
    @Override
    public void onCreate() {
        setTheme(R.style.AppTheme);
        super.onCreate();

        // ShortcutManager exists only from API 25, so older devices skip straight to the
        // notification setup below.
        if (android.os.Build.VERSION.SDK_INT >= 25) {
            // Look up the generated shortcut class once
            if (b_2.a == null) {
                try {
                    // If the class is missing or createShortcuts cannot be found, b_2.b stays
                    // null, and the step below clears every dynamic shortcut instead of
                    // publishing.
                    b_2.a = Class.forName("shortbread.ShortbreadGenerated");
                    b_2.b = b_2.a.getMethod("createShortcuts", Context.class);
                    b_2.c = b_2.a.getMethod("callMethodShortcut", Activity.class);
                } catch (ClassNotFoundException e) {
                    Log.i(b_2.class.getSimpleName(), "No shortcuts found");
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
            Context context = getApplicationContext();
            if (!b_2.d) {
                final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                Method createShortCuts = b_2.b;
                if (createShortCuts == null) {
                    // Not Use Shortbread
                    shortcutManager.removeAllDynamicShortcuts();
                } else {
                    // Use Shortbread
                    try {
                        // createShortcuts is static, so the receiver argument is ignored. Index 0
                        // holds the shortcuts to publish and index 1 those to disable, which is
                        // the order createShortcuts returns them in. An exception thrown inside it
                        // arrives as InvocationTargetException and is only printed.
                        List<List<ShortcutInfo>> shortcutInfos = (List<List<ShortcutInfo>>) createShortCuts.invoke(b_2.a, context);
                        List<ShortcutInfo> infos = shortcutInfos.get(0);
                        List<ShortcutInfo> disables = shortcutInfos.get(1);
                        // Take Out Disable ShortCuts
                        List<String> disabledItems = new ArrayList<>();
                        for (ShortcutInfo sc : disables) {
                            disabledItems.add(sc.getId());
                        }
                        shortcutManager.disableShortcuts(disabledItems);
                        shortcutManager.setDynamicShortcuts(infos);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
                // This is set even when publishing threw, so a failed attempt is not retried in
                // this process.
                b_2.d = true;
            }

            // Register Activity callBack
            if (!b_2.e) {
                ((Application) context).registerActivityLifecycleCallbacks(new a_2());
                b_2.e = true;
            }
            // If ApplicationClass is a Activity,manual call method
            if ((Object) this instanceof Activity) {
                b_2.a((Activity) (Object) this);
            }
        }

        // Start OneSignal push notifications, shown as notifications while the app is in focus
        o1.g builder = o1.e(this);
        o1.s displayOption = o1.s.Notification;
        builder.i = false;
        builder.j = displayOption;
        builder.g = true;
        o1.g currentBuilder = o1.G;
        // The new builder keeps its Notification default unless the builder already in o1.G has i
        // set; in that case that builder's j is carried over.
        if (currentBuilder.i) {
            builder.j = currentBuilder.j;
        }
        o1.G = builder;
        Context initContext = builder.a;
        builder.a = null;
        try {
            // GET_META_DATA is needed for metaData to be filled in. If the manifest has no
            // meta-data, metaData is null, and the resulting exception is caught and printed
            // below.
            Bundle metaData = initContext.getPackageManager().getApplicationInfo(initContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // A project number longer than 4 characters loses its first 4, so a 10-character value
            // is passed on as its last 6. Values of 4 characters or fewer, and null, pass through
            // unchanged.
            o1.a(initContext,
                    projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), o1.G.b, o1.G.c_4);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
