/*
 * Drives the circle screen the way a user would: dragging on the surface, pressing the centre
 * button to type values, and toggling the menu and the display preferences. The checks read back
 * the value texts, the pixels the drawing thread posted, Common's fields and the saved
 * preferences. Each test starts a fresh RunningApp and waits for the first frame, so the circle
 * knows its size before any coordinates are derived from it. Drawn output and animated state are
 * polled through waitFor, because rendering runs on its own thread.
 */
package processing.test.trigonometrycircleandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import processing.test.trigonometrycircleandroid.fragments.FragmentCircle;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    private RunningApp app;

    @Before
    public void start() {
        app = new RunningApp();
        // Without this wait, centerX, radiusCircle and the value texts could still be unset when a
        // test reads them.
        app.drawn();
    }

    @After
    public void close() {
        // Tears the activity down after every test; detaching the view destroys the shadow
        // surface.
        app.close();
    }

    @Test
    public void dragOnTheCircleShowsTheValuesOfTheAngle() {
        // The touch lands inside the circle at 0.8 of its radius. values1 lists sin, cos, tg and
        // ctg rounded to two places; for example sin 60° = 0.866 shows as 0.87.
        app.dragToAngle(60);
        app.assertShows(R.id.values1, "0.87\n0.5\n1.73\n0.58");
        app.assertShows(R.id.precValues1, "√3/2\n1/2\n√3\n√3/3");
        assertEquals("\n\n\n", app.text(R.id.signs1));
        // The second quadrant: cos, tg, ctg and sec are negative.
        app.dragToAngle(120);
        // Values are shown without their sign, which moves to the signs columns: sec 120° = −2
        // prints as 2.0, and the '-' appears in signs2.
        app.assertShows(R.id.values2, "2.0\n1.15\n0.22\n120.0°");
        assertEquals("\n-\n-\n-", app.text(R.id.signs1));
        assertEquals("-\n\n\n", app.text(R.id.signs2));
        // The exact forms keep their own minus signs, unlike the rounded values.
        assertEquals("√3/2\n-1/2\n-√3\n-√3/3", app.text(R.id.precValues1));
    }

    @Test
    public void tangentsModeDrawsTheTangentToTheAxis() {
        app.open(R.id.screenCircleTangents);
        app.drawn();
        app.dragToAngle(45);
        // At 45°, tg and ctg are both exactly 1.
        app.assertShows(R.id.values1, "0.71\n0.71\n1.0\n1.0");
        CircleView circle = app.circle();
        // In this mode ctg runs from the point to the y axis, where it meets cosec at R·cosec 45°.
        int x = (int) circle.centerX, y = (int) (circle.centerY - circle.radiusCircle * Math.sqrt(2));
        // Polled because frames are drawn on another thread; shown() returns a copy of the last
        // posted bitmap. Canvas y grows downwards, so subtracting R·√2 ≈ 1.414·R from centerY puts
        // the pixel above the centre.
        assertTrue(app.waitFor(() -> app.surface().shown().getPixel(x, y) == app.color(R.color.Ctg)));
    }

    @Test
    public void cartesianModeMapsADragAcrossThePlotToTheAngle() {
        app.open(R.id.screenCircleCartesian);
        app.drawn();
        CircleView circle = app.circle();
        // The plot spans 0 to 2π from its left edge; a twelfth of it is 30°.
        app.drag(circle.centerX - circle.areaWidth / 2f + circle.areaWidth / 12f, circle.centerY);
        app.assertShows(R.id.values1, "0.5\n0.87\n0.58\n1.73");
        // A quarter width left of the centre is a quarter of the way along 0..2π, which is π/2.
        float x90 = circle.centerX - circle.areaWidth / 4f;
        // The touch is a full radius below the axis, yet the values below are those of 90°: in
        // this mode only x decides the angle.
        app.drag(x90, circle.centerY + circle.radiusCircle);
        // tg 90° is undefined and prints as "ind"; ctg 90° is 0.
        app.assertShows(R.id.values1, "1.0\n0.0\nind\n0.0");
        // The sin point of the graph stands one unit above the axis.
        assertTrue(app.waitFor(() -> app.surface().shown().getPixel((int) x90, (int) (circle.centerY - circle.cartesianUnit))
                == app.color(R.color.Sin)));
    }

    @Test
    public void switchingToCartesianModeMovesThePointsToThePlot() {
        app.dragToAngle(90);
        app.assertShows(R.id.values1, "1.0\n0.0\nind\n0.0");
        ((FragmentCircle) app.activity.getFragmentManager().findFragmentById(R.id.container)).setMode(CircleView.MODE_CARTESIAN);
        CircleView circle = app.circle();
        // Once the plot shows (the sin curve at 270°), the sin point stands one unit above the axis,
        // not one polar radius.
        assertTrue(app.waitFor(() -> app.surface().shown().getPixel((int) (circle.centerX + circle.areaWidth / 4f),
                (int) (circle.centerY + circle.cartesianUnit)) == app.color(R.color.Sin)));
        // This is the x of 90° on the plot, one polar radius above the axis, where a sin point
        // scaled by radiusCircle would still land; it must not be painted in the sin colour.
        assertNotEquals(app.color(R.color.Sin), app.surface().shown().getPixel((int) (circle.centerX - circle.areaWidth / 4f),
                (int) (circle.centerY - circle.radiusCircle)));
    }

    @Test
    public void exactEntryAppliesTheAngleAndRadiusAndSavesThem() {
        // 2.0943952 is 2π/3 in radians, that is 120°.
        ShadowActivity.IntentForResult request = app.enterExactly("2.0943952", "2", true);
        assertEquals(1001, request.requestCode);
        assertEquals(EnterAngle.class.getName(), request.intent.getComponent().getClassName());
        // 120° on a circle of radius 2: every value is doubled, the area four times.
        app.assertShows(R.id.values1, "1.73\n1.0\n3.46\n1.15");
        // Worked through with radius 2: sec = |−2|·2 = 4.0 and cosec = 1.155·2 = 2.31. The area at
        // radius 1 is sin·|cos|/2 ≈ 0.2165, and four times that gives 0.87.
        app.assertShows(R.id.values2, "4.0\n2.31\n0.87\n120.0°");
        SharedPreferences preferences = app.activity.getPreferences(Context.MODE_PRIVATE);
        // Both values are written to the activity's private preferences, which the last test shows
        // are read back at the next start.
        assertEquals(2f, preferences.getFloat("RADIUS", 0), 0);
        assertEquals(2.0943952f, preferences.getFloat("ANGLE_RADIAN", 0), 0);
    }

    @Test
    public void exactEntryCapsTheRadiusAndKeepsWhatIsLeftEmpty() {
        // The angle field is empty, so the starting 30° (0.5235988 rad) is kept, while 25000 is
        // clamped to 10000.
        app.enterExactly("", "25000", true);
        assertEquals(10000f, Common.radius, 0);
        assertEquals(0.5235988f, Common.angleRadian, 0);
        // With both fields empty nothing changes, and the clamped radius stays.
        app.enterExactly("", "", true);
        assertEquals(10000f, Common.radius, 0);
        assertEquals(0.5235988f, Common.angleRadian, 0);
    }

    @Test
    public void cancelledExactEntryChangesNothing() {
        // Cancel returns no data, so the typed 1 and 3 are ignored and the radius keeps its
        // starting value of 1.
        app.enterExactly("1", "3", false);
        assertEquals(1f, Common.radius, 0);
        assertEquals(0.5235988f, Common.angleRadian, 0);
        assertFalse(app.activity.getPreferences(Context.MODE_PRIVATE).contains("RADIUS"));
    }

    @Test
    public void animateAdvancesTheAngleAndSwitchesTheIcon() {
        Menu menu = new RoboMenu(app.activity);
        // Building the menu through the panel path also adds the fragment's items, such as
        // animate, as happens on a device.
        app.activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        MenuItem animate = menu.findItem(R.id.animate);
        app.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, animate);
        assertTrue(Common.animate);
        // The icon's colour shows the state: the Ctg colour while animating and the Tg colour when
        // stopped. It is read from the icon's centre pixel.
        assertEquals(app.color(R.color.Ctg), iconColor(animate));
        float start = Common.angleRadian;
        // The angle moves in the background, so the test polls until it has advanced by more than
        // 0.05 rad.
        assertTrue(app.waitFor(() -> Common.angleRadian > start + 0.05f));
        app.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, animate);
        assertFalse(Common.animate);
        assertEquals(app.color(R.color.Tg), iconColor(animate));
    }

    private static int iconColor(MenuItem item) {
        // Assumes the menu icon is a BitmapDrawable; any other drawable type would fail this cast.
        Bitmap icon = ((BitmapDrawable) item.getIcon()).getBitmap();
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void displayPreferencesToggleTheirFlags() {
        app.open(R.id.preferences);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each row pairs a clickable preference row with its checkbox, and the order must match
        // the flags array below it.
        int[][] rows = {{R.id.showSin, R.id.checkBoxSin}, {R.id.showCos, R.id.checkBoxCos}, {R.id.showTg, R.id.checkBoxTg},
                {R.id.showCtg, R.id.checkBoxCtg}, {R.id.showSec, R.id.checkBoxSec}, {R.id.showCosec, R.id.checkBoxCosec},
                {R.id.showArcLength, R.id.checkBoxArcLength}, {R.id.showLabels, R.id.checkBoxLabels},
                {R.id.showValues, R.id.checkBoxValues}, {R.id.showMoreDigits, R.id.checkBoxMoreDigits}};
        BooleanSupplier[] flags = {() -> Common.showSin, () -> Common.showCos, () -> Common.showTg, () -> Common.showCtg,
                () -> Common.showSec, () -> Common.showCosec, () -> Common.showArcLength, () -> Common.showLabels,
                () -> Common.showValues, () -> Common.showMoreDigits};
        for (int i = 0; i < rows.length; i++) {
            CheckBox checkBox = (CheckBox) dialog.findViewById(rows[i][1]);
            boolean before = flags[i].getAsBoolean();
            assertEquals(before, checkBox.isChecked());
            // Clicking the row rather than the box must flip both the Common flag and the checkbox
            // state.
            dialog.findViewById(rows[i][0]).performClick();
            assertNotEquals(before, flags[i].getAsBoolean());
            assertEquals(flags[i].getAsBoolean(), checkBox.isChecked());
        }
        // More digits is on: the exact values are hidden and the values come unrounded.
        assertEquals(View.INVISIBLE, app.activity.findViewById(R.id.precValues1).getVisibility());
        // Toggles showValues a second time so values1 is visible; with more digits on, cos 30°
        // prints unrounded as 0.8660254.
        dialog.findViewById(R.id.showValues).performClick();
        app.assertShows(R.id.values1, "0.5\n0.8660254\n0.57735026\n1.7320509");
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
        // Values off: the block goes once the circle is set up again.
        dialog.findViewById(R.id.showValues).performClick();
        // GONE rather than INVISIBLE, so the block no longer takes up space.
        assertTrue(app.waitFor(() -> app.activity.findViewById(R.id.valuesBlocks).getVisibility() == View.GONE));
    }

    @Test
    public void angleRadiusModeAndFlagsComeBackAtTheNextStart() {
        app.open(R.id.screenCircleCartesian);
        app.drawn();
        // An angle of 120° and a radius of 3 are applied and saved before the shutdown.
        app.enterExactly("2.0943952", "3", true);
        app.open(R.id.preferences);
        ShadowDialog.getLatestDialog().findViewById(R.id.showLabels).performClick();
        app.close();
        // Common's statics outlive the activity within the same JVM. Resetting them means the
        // asserts below can only pass if the values are reloaded from the preferences.
        Common.angleRadian = 0;
        Common.radius = 1;
        Common.showLabels = true;

        app = new RunningApp();
        app.drawn();
        assertEquals(2.0943952f, Common.angleRadian, 0);
        assertEquals(3f, Common.radius, 0);
        assertFalse(Common.showLabels);
        // Still the cartesian plot: a drag to its middle is 180°.
        CircleView circle = app.circle();
        // A touch at the middle of the plot is π. At radius 3, sec shows 3.0, cosec is "ind" and
        // the area is 0.
        app.drag(circle.centerX, circle.centerY - circle.radiusCircle);
        app.assertShows(R.id.values2, "3.0\nind\n0.0\n180.0°");
    }
}
