/*
 * Starts the app from its launcher activity against the backend, follows it to the next activity
 * it opens, and checks that this is the login screen. For each screen it prints the activity with
 * its fragment classes and the texts or hints of shown text views, then saves a PNG of the window
 * under target/screens.
 */
package com.mivino.tafa;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mivino.tafa.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here: `mvn -q test -Dtest=AppStart`.
 * Launches the app through its launcher against the backend stand-in and follows the screens it
 * opens, printing each with its visible texts and saving a screenshot under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + backend.url());
        Activity splash = launchApp();
        show(splash);
        // Waits until the first screen starts another activity and builds that one; the assertion
        // below fails if it is not the login screen.
        Activity next = followStartedActivity();
        show(next);
        assertTrue(next instanceof LoginActivity);
    }

    static void show(Activity activity) throws Exception {
        // With a condition that is always true, waitFor idles the main looper once and returns, so
        // pending layout and posted work run before the screen is read.
        waitFor(() -> true);
        String name = activity.getClass().getSimpleName();
        // Fragment class names are appended in the manager's order, for example "MainActivity >
        // SomeFragment".
        if (activity instanceof FragmentActivity)
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
                name += " > " + fragment.getClass().getSimpleName();
        System.out.println("screen: " + name);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        // A root that is not laid out has width or height 0, and createBitmap rejects zero sizes,
        // so each side is raised to at least 1; a 0x0 root gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the activity class, so showing the same activity again
        // overwrites its earlier screenshot.
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }

    static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped with all its children.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The hint is printed only when the text is empty.
            if (text.length() > 0) System.out.println("  text: " + text);
            else if (hint != null) System.out.println("  hint: " + hint);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
