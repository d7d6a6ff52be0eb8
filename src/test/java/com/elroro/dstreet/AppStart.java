/*
 * Renders the app's first screen under Robolectric and reports what it shows. start() brings up
 * the StubServer, launches the manifest's launcher activity through AppStartTest.launch, and runs
 * the queued main-looper work. It then draws the decor view into a bitmap saved as
 * target/start.png. print walks the view tree depth first and writes each visible TextView's text,
 * or its hint in brackets when the text is empty.
 */
package com.elroro.dstreet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test suite): starts the stub server, then the app as its host
 * does (MyApplication, then the manifest's launcher activity), writes target/start.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.server();
        Activity screen = AppStartTest.launch();
        // Runs the tasks posted during setup, so the drawing and printed texts include what those
        // tasks change.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " -> target/start.png");
        print(root);
    }

    static void print(View v) {
        // Returning before the recursion also skips every descendant of a view that is not
        // VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
            if (!text.isEmpty()) System.out.println("  " + text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
