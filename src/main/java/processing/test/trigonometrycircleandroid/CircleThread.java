package processing.test.trigonometrycircleandroid;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The drawing loop of CircleView: each frame sets the view up when it asks for it, recomputes the
 * values when the angle changed, and draws.
 */
public class CircleThread extends Thread {
    private final SurfaceHolder surfaceHolder;
    private final CircleView circleView;
    /**
     * Volatile, because setRunning(false) comes from another thread; the loop then ends after the
     * frame in progress.
     */
    private volatile boolean running;

    public CircleThread(SurfaceHolder surfaceHolder, CircleView circleView) {
        this.surfaceHolder = surfaceHolder;
        this.circleView = circleView;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            Canvas canvas = surfaceHolder.lockCanvas();
            // A null canvas means there is no surface to draw on and nothing to unlock, so the
            // frame is skipped before the try.
            if (canvas == null) continue;
            try {
                // Setup runs before calculate and drawing, so a frame never draws before the view
                // has its size.
                if (circleView.nosetup) circleView.setup(canvas);
                if (Common.changeAngle) circleView.calculate();
                circleView.drawing(canvas);
            } finally {
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
