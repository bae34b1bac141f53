/*
 * Maps the screen property to an activity class and intent, and sets that activity up under
 * Robolectric with native graphics. It then lays out the content view at a fixed width, prints the
 * texts in view-tree order and saves the drawing as a PNG.
 */
package peldavex.spellbreak.database.sbdb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.SectionSelector;

/**
 * Starts the app under Robolectric as its user does (README): ApplicationClass through the manifest,
 * then MainActivity, or the screen that -Dscreen names: section:N (ContainerActivity section N),
 * shortcut:showLegends|showGuns|showGear, settings, about, support or req. Prints the texts that the
 * screen shows and saves target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "home");
        Class<? extends Activity> type = MainActivity.class;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (screen.startsWith("section:")) {
            // substring(8) drops "section:", so section:4 sets section 4; a value that is not a
            // number throws NumberFormatException.
            SectionSelector.section = Integer.parseInt(screen.substring(8));
            type = ContainerActivity.class;
        } else if (screen.startsWith("shortcut:")) {
            intent = new Intent(Intent.ACTION_VIEW).putExtra("shortbread_method", screen.substring(9));
            type = ContainerActivity.class;
        } else if (!screen.equals("home")) {
            // Capitalises the first letter and appends Activity, so settings becomes
            // SettingsActivity and req becomes ReqActivity in this test's package.
            String name = Character.toUpperCase(screen.charAt(0)) + screen.substring(1) + "Activity";
            type = Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(Activity.class);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The width is exactly 1080 pixels and the height is unbounded, so the image holds the
        // whole content, however long.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        print(root);
        // Math.max keeps the height at least 1, because createBitmap rejects a zero height from an
        // empty view. The white fill gives transparent areas a background.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so hidden rows print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
