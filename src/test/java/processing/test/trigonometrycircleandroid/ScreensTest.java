/*
 * Opens each non-circle screen from the menu and checks its action-bar title, the title colour and
 * that its texts are filled in. It also checks that a tapped angle in the values table reaches the
 * circle, and that screen changes record analytics hits and advert load requests. A fresh
 * RunningApp is made for each test, without waiting for the circle's first frame.
 */
package processing.test.trigonometrycircleandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import processing.test.trigonometrycircleandroid.fragments.FragmentCircle;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private RunningApp app;

    @Before
    public void start() {
        app = new RunningApp();
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void functionScreensShowTheirColouredTitleAndTexts() {
        // Each row holds a menu item, the expected title, the title colour resource, and the text
        // views that must not be empty.
        Object[][] screens = {
                {R.id.screenSin, "Sine", R.color.Sin, new int[]{R.id.tV11, R.id.side2, R.id.tV, R.id.textView1}},
                {R.id.screenCos, "Cosine", R.color.Cos, new int[]{R.id.tV11, R.id.side2, R.id.tV, R.id.textView1}},
                {R.id.screenTg, "Tangent", R.color.Tg, new int[]{R.id.tV, R.id.tV2, R.id.textView1}},
                {R.id.screenCtg, "Cotangent", R.color.Ctg, new int[]{R.id.tV, R.id.tV2, R.id.textView1}},
                {R.id.screenSec, "Secant", R.color.Sec, new int[]{R.id.tV2, R.id.textView1}},
                {R.id.screenCosec, "Cosecant", R.color.Cosec, new int[]{R.id.tV2, R.id.textView1}},
                {R.id.screenSTriangle, "Triangle area", R.color.TriangleSquare,
                        new int[]{R.id.tV11, R.id.tV12, R.id.tV13, R.id.tV41, R.id.textView1, R.id.tV54, R.id.tV53}}};
        for (Object[] screen : screens) {
            // Each open replaces the previous screen in the same activity, so the screens are
            // checked one after another without a restart.
            app.open((Integer) screen[0]);
            assertEquals(screen[1], app.title());
            assertEquals(app.color((Integer) screen[2]), app.titleColor());
            for (int id : (int[]) screen[3]) {
                assertFalse(screen[1] + " leaves a text empty", app.text(id).isEmpty());
            }
        }
        assertEquals("opposite", app.text(R.id.tV13).split("·")[0]);
        assertEquals("Triangle area= ", app.text(R.id.tV54));
    }

    @Test
    public void tappedAngleOfTheValuesTableIsShownOnTheCircle() {
        app.open(R.id.screenFunctionsValues);
        assertEquals("Values of the functions", app.title());
        // Tapping the 45° entry stores π/4 in the preferences, and through the listener
        // MainActivity set, swaps in a circle screen.
        app.activity.findViewById(R.id.angle45).performClick();
        app.idle();
        // Compared with a tolerance of 1e-7 because the preference holds π/4 as a float.
        assertEquals((float) (Math.PI / 4), app.activity.getPreferences(Context.MODE_PRIVATE).getFloat("ANGLE_RADIAN", 0), 1e-7);
        assertTrue(app.activity.getFragmentManager().findFragmentById(R.id.container) instanceof FragmentCircle);
        app.assertShows(R.id.values1, "0.71\n0.71\n1.0\n1.0");
        // Only sin and cos show the √2/2 form; the tg and ctg lines stay blank even though their
        // rounded values are 1.0.
        assertEquals("√2/2\n√2/2\n\n", app.text(R.id.precValues1));
    }

    @Test
    public void formulaScreensOpenWithTheirTitles() {
        int[] items = {R.id.screenFormulasSSP, R.id.screenFormulasBasic, R.id.screenFormulasDoubleAngle,
                R.id.screenFormulasTripleAngle, R.id.screenFormulasHalfAngle, R.id.screenFormulasPowerReduction,
                R.id.screenFormulasSumAndDifference, R.id.screenFormulasMultiplication, R.id.screenAnglesTransformations,
                R.id.screenFormulasDifferencials, R.id.screenFormulasIntegrals};
        String[] titles = {"Signs, symmetry, periods", "Basic formulas", "Double angle", "Triple angle", "Half angle",
                "Power reduction", "Sum and difference of functions", "Product of functions", "Angle transformations",
                "Derivatives", "Integrals"};
        for (int i = 0; i < items.length; i++) {
            app.open(items[i]);
            assertEquals(titles[i], app.title());
            // The power-reduction screen is also checked for the labels of its fourth- and
            // fifth-power rows.
            if (items[i] == R.id.screenFormulasPowerReduction) {
                assertEquals("sin4ɑ = ", app.text(R.id.sin_pow_4));
                assertEquals("cos4ɑ = ", app.text(R.id.cos_pow_4));
                assertEquals("sin5ɑ = ", app.text(R.id.sin_pow_5));
                assertEquals("cos5ɑ = ", app.text(R.id.cos_pow_5));
            }
        }
        // Only the title colour of the last screen opened is checked, against the shared formula
        // colour.
        assertEquals(app.color(R.color.formula), app.titleColor());
    }

    @Test
    public void everyScreenReportsItsViewAndOffersAnAdvert() {
        Tracker tracker = ((Analytics) app.activity.getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
        // sent and loadRequests are read from the instances the app itself uses, so the advert
        // count is taken relative to its value before the two opens.
        int requests = Advert.getInstance(app.activity).interstitial.loadRequests;
        app.open(R.id.screenSin);
        app.open(R.id.screenFormulasBasic);
        List<String> screens = new ArrayList<>();
        for (Map<String, String> hit : tracker.sent) screens.add(hit.get(Tracker.SCREEN_NAME));
        // "Chart" is the hit from the circle screen at startup; each opened screen then adds one
        // hit.
        assertEquals(List.of("Chart", "Sin", "Formulas Basic"), screens);
        // Two screen changes: each stops one screen and resumes another.
        assertEquals(requests + 4, Advert.getInstance(app.activity).interstitial.loadRequests);
    }
}
