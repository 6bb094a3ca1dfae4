package processing.test.trigonometrycircleandroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/** MainActivity started in Robolectric as the launcher starts it, with the helpers the tests share. */
class RunningApp {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    RunningApp() {
        // Common is static and outlives the activity; animate left on by one test would turn the
        // angle in the next.
        Common.animate = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the fragment commit posted during onCreate.
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the UI thread and the drawing thread run until the condition holds (at most ten seconds). */
    boolean waitFor(BooleanSupplier condition) {
        // Returns false after ten seconds instead of failing; callers assert on their own.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                // The sleep gives the drawing thread time, since only the main looper is idled by
                // hand.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Waits until the view with that id shows the text, and fails if it does not. */
    void assertShows(int id, String text) {
        // The wait's result is ignored so that assertEquals reports the text actually shown.
        waitFor(() -> text(id).equals(text));
        assertEquals(text, text(id));
    }

    /** Waits for the first frame, after which the circle knows its size. */
    void drawn() {
        // Not asserted: a test that needs the frame fails at its own check. values2 is filled only
        // after a calculation.
        waitFor(() -> !circle().nosetup && text(R.id.values2).length() > 0);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same; meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        circle().dispatchTouchEvent(event);
        event.recycle();
    }

    void drag(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Down, move and up at one point: the move sets the angle as a drag would.
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Drags the point of the polar circle to the angle, in degrees. */
    void dragToAngle(double degrees) {
        CircleView c = circle();
        // At 0.8 of the radius the drag lands inside the circle, away from the centre. Screen y
        // grows downward, hence the minus before sin.
        double r = c.radiusCircle * 0.8, a = Math.toRadians(degrees);
        drag((float) (c.centerX + r * Math.cos(a)), (float) (c.centerY - r * Math.sin(a)));
    }

    /**
     * Presses and releases the centre button, types into EnterAngle and presses OK or cancel,
     * then hands its result back as the platform does. Returns the request that opened it.
     */
    ShadowActivity.IntentForResult enterExactly(String angleRadian, String radius, boolean ok) {
        CircleView c = circle();
        // A press and release at the centre with no move opens the exact entry.
        touch(MotionEvent.ACTION_DOWN, c.centerX, c.centerY);
        touch(MotionEvent.ACTION_UP, c.centerX, c.centerY);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        EnterAngle entry = Robolectric.buildActivity(EnterAngle.class, request.intent).setup().get();
        ((EditText) entry.findViewById(R.id.angleRadian)).setText(angleRadian);
        ((EditText) entry.findViewById(R.id.radius)).setText(radius);
        entry.findViewById(ok ? R.id.okButton : R.id.cancelButton).performClick();
        // Robolectric does not deliver results between activities, so the result is handed to
        // MainActivity here.
        shadowOf(activity).receiveResult(request.intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        idle();
        return request;
    }

    void open(int menuItemId) {
        shadowOf(activity).clickMenuItem(menuItemId);
        idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String title() {
        return activity.getActionBar().getTitle().toString();
    }

    /** The colour of the action bar title. */
    int titleColor() {
        Spanned title = (Spanned) activity.getActionBar().getTitle();
        // The title must be a Spanned with at least one colour span; the first span gives the
        // colour.
        return title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    int color(int id) {
        return activity.getColor(id);
    }

    CircleView circle() {
        return (CircleView) activity.findViewById(R.id.circleSurface);
    }

    ShadowCircleSurface surface() {
        return Shadow.extract(circle());
    }

    void close() {
        // Destroying detaches the view, which destroys the surface and ends the drawing loop.
        controller.pause().stop().destroy();
        idle();
    }
}
