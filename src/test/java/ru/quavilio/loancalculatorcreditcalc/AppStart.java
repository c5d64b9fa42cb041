/*
 * Smoke test of a cold start: the application object Robolectric creates must be the one App
 * keeps, and MainActivity must reach screen 0 with the editor visible. The window is then drawn
 * into a bitmap and written as a PNG for a person to look at, and no test compares the image.
 * Native graphics mode makes the drawing produce real pixels.
 */
package ru.quavilio.loancalculatorcreditcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import ru.quavilio.loancalculatorcreditcalc.activity.MainActivity;

/**
 * Starts the app as Android does (the manifest's App, then its launcher MainActivity) and draws the
 * first screen, the loan editor with toolbar and tabs, to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void startDrawsTheLoanEditor() throws IOException {
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling a second lets layout run, so the decor view has a size; Bitmap.createBitmap
        // throws on a zero width or height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.viewModel.screen);
        assertEquals(View.VISIBLE, activity.binding.createLoanScreen.getRoot().getVisibility());

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if no target
        // directory exists there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
