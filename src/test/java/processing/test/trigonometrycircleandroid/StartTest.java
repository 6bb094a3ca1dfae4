/*
 * Checks the state just after launch: the container holds the circle fragment, the title text and
 * colour are as expected, and the value blocks show the start angle both as decimals and as exact
 * forms.
 */
package processing.test.trigonometrycircleandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import processing.test.trigonometrycircleandroid.fragments.FragmentCircle;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensOnTheCircleWithTheFirstStartValues() {
        RunningApp app = new RunningApp();
        assertTrue(app.activity.getFragmentManager().findFragmentById(R.id.container) instanceof FragmentCircle);
        assertEquals("Unit circle: projections", app.title());
        assertEquals(app.color(R.color.normalText), app.titleColor());
        // π/6 at radius 1: sin, cos, tg, ctg, then sec, cosec, area and α.
        app.assertShows(R.id.values1, "0.5\n0.87\n0.58\n1.73");
        // Values are rounded to two decimals, so 1/cos(π/6) = 1.1547 shows as 1.15, and 1/sin(π/6)
        // shows as 2.0.
        app.assertShows(R.id.values2, "1.15\n2.0\n0.22\n30.0°");
        assertEquals("1/2\n√3/2\n√3/3\n√3", app.text(R.id.precValues1));
        assertEquals("1.0", app.text(R.id.values3));
        app.close();
    }
}
