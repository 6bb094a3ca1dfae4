package processing.test.trigonometrycircleandroid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.util.function.BooleanSupplier;

/** MainActivity started in Robolectric as the launcher starts it, with the helpers the tests share. */
class RunningApp {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    RunningApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the UI thread and the drawing thread run until the condition holds (at most ten seconds). */
    boolean waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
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

    CircleView circle() {
        return (CircleView) activity.findViewById(R.id.circleSurface);
    }

    ShadowCircleSurface surface() {
        return Shadow.extract(circle());
    }

    void close() {
        controller.pause().stop().destroy();
        idle();
    }
}
