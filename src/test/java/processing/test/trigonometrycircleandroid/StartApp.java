/*
 * Builds one screenshot in three layers: the window's decor view is drawn into a bitmap, the
 * surface's shown frame is pasted over the circle view, and the values block is drawn again on
 * top.
 */
package processing.test.trigonometrycircleandroid;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app in its host, lets its drawing thread draw the first screen, then prints the title
 * and the values shown and writes the window to target/screen.png. Run by name:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws IOException {
        RunningApp app = new RunningApp();
        // Waits for both a shown frame and text in values2, because the frame is pasted below and
        // the values are printed; the test fails if waitFor returns false.
        assertTrue(app.waitFor(() -> app.surface().shown() != null && app.text(R.id.values2).length() > 0));
        Bitmap surface = app.surface().shown();
        View decor = app.activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        decor.draw(canvas);
        int[] at = new int[2];
        app.circle().getLocationInWindow(at);
        // Pasted at the circle view's window coordinates, so the frame covers that view in the
        // decor image.
        canvas.drawBitmap(surface, at[0], at[1], null);
        View values = app.activity.findViewById(R.id.valuesBlocks);
        values.getLocationInWindow(at);
        // The block draws in its own coordinates, so shifting the canvas to its window offset puts
        // it in place above the pasted frame.
        canvas.translate(at[0], at[1]);
        values.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Title: " + app.title());
        for (int id : new int[]{R.id.functionNames1, R.id.signs1, R.id.values1, R.id.precValues1,
                R.id.functionNames2, R.id.signs2, R.id.values2, R.id.precValues2, R.id.values3}) {
            System.out.println(app.activity.getResources().getResourceEntryName(id) + ": "
                    + app.text(id).replace('\n', ' '));
        }
        System.out.println("Screen written to target/screen.png");
        app.close();
    }
}
