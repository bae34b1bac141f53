/*
 * Builds three launcher shortcuts and dispatches their launches. createShortcuts returns a
 * two-element list, with the dynamic shortcuts first and the shortcuts to disable second, which
 * ApplicationClass reads by index. callMethodShortcut reads the shortbread_method extra from a
 * ContainerActivity's intent and calls showSection with the matching section.
 */
package shortbread;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import peldavex.spellbreak.database.sbdb.ContainerActivity;
import peldavex.spellbreak.database.sbdb.MainActivity;
import peldavex.spellbreak.database.sbdb.R;

@SuppressLint("NewApi")
public final class ShortbreadGenerated {

  /**
   * Each method name maps to a section: showLegends to 1 (Classes), showGuns to 4 (Gauntlets),
   * showGear to 2 (Spells). Other activities, a missing extra or an unknown name leave the
   * activity unchanged.
   */
  public static void callMethodShortcut(Activity activity) {
    if (activity instanceof ContainerActivity) {

      if ("showLegends".equals(activity.getIntent().getStringExtra("shortbread_method"))) {
        ((ContainerActivity) activity).showSection(1);
      }

      if ("showGuns".equals(activity.getIntent().getStringExtra("shortbread_method"))) {
        ((ContainerActivity) activity).showSection(4);
      }

      if ("showGear".equals(activity.getIntent().getStringExtra("shortbread_method"))) {
        ((ContainerActivity) activity).showSection(2);
      }
    }

  }

  /**
   * The disabled list stays empty, so ApplicationClass passes an empty list to disableShortcuts.
   */
  public static List<List<ShortcutInfo>> createShortcuts(Context context) {
    // Generate ShortcutInfo List
    // Dynamic Shortcut List
    List<ShortcutInfo> infos = new ArrayList<>();
    // Disabled Shortcut List
    List<ShortcutInfo> disables = new ArrayList<>();
    // Each shortcut's intents form a back stack: the parents declared for ContainerActivity, then
    // MainActivity, then ContainerActivity carrying the method name. The last intent is the one
    // that opens, and Back returns to MainActivity. Ranks 1 to 3 set the order in which the
    // launcher lists the shortcuts.
    infos.add(new ShortcutInfo.Builder(context, "classes_sc")
        .setShortLabel("Classes")
        .setIcon(Icon.createWithResource(context, R.drawable.shortcut_classes))
    .setIntents(TaskStackBuilder.create(context)
            .addParentStack(ContainerActivity.class)
            .addNextIntent(new Intent(Intent.ACTION_VIEW).setClass(context, MainActivity.class))
            .addNextIntent(new Intent(context, ContainerActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra("shortbread_method", "showLegends")).getIntents())
        .setRank(1)
    .build());

    infos.add(new ShortcutInfo.Builder(context, "gauntlets_sc")
        .setShortLabel("Gauntlets")
        .setIcon(Icon.createWithResource(context, R.drawable.shortcut_gauntlets))
    .setIntents(TaskStackBuilder.create(context)
            .addParentStack(ContainerActivity.class)
            .addNextIntent(new Intent(Intent.ACTION_VIEW).setClass(context, MainActivity.class))
            .addNextIntent(new Intent(context, ContainerActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra("shortbread_method", "showGuns")).getIntents())
        .setRank(2)
    .build());

    infos.add(new ShortcutInfo.Builder(context, "spells_sc")
        .setShortLabel("Spells")
        .setIcon(Icon.createWithResource(context, R.drawable.shortcut_spells))
    .setIntents(TaskStackBuilder.create(context)
            .addParentStack(ContainerActivity.class)
            .addNextIntent(new Intent(Intent.ACTION_VIEW).setClass(context, MainActivity.class))
            .addNextIntent(new Intent(context, ContainerActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra("shortbread_method", "showGear")).getIntents())
        .setRank(3)
    .build());

    // Results
    return Arrays.asList(infos, disables);
  }

}
