/*
 * Stands in for SurfaceView's surface under Robolectric so the drawing thread can run in tests.
 * getHolder hooks into attach and detach the first time it is called. A layout with a width
 * creates the back bitmap and fires surfaceCreated and then surfaceChanged, and a detach fires
 * surfaceDestroyed. Drawing goes into the back bitmap, and posting copies it into the front bitmap
 * that tests read through shown().
 */
package processing.test.trigonometrycircleandroid;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * A SurfaceView surface as the device gives it: created with the size of the view once the view is
 * laid out, destroyed when the view leaves the window, and handing out a canvas a frame (about 60
 * a second) whose pixels are shown when posted.
 */
@Implements(SurfaceView.class)
public class ShadowCircleSurface extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private final Surface surface = new Surface();
    private boolean watching;

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        // The hook is installed only on the first getHolder call, so repeated calls do not stack
        // listeners.
        if (!watching) {
            watching = true;
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                final ViewTreeObserver.OnGlobalLayoutListener layout = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The back == null check stops later layout passes from creating the
                        // surface again, and a zero width means the view has not been laid out
                        // yet.
                        if (surface.back == null && view.getWidth() > 0) surface.create(view.getWidth(), view.getHeight());
                    }
                };

                @Override
                public void onViewAttachedToWindow(View v) {
                    view.getViewTreeObserver().addOnGlobalLayoutListener(layout);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layout);
                    // Guarded so that a detach before any layout fires no surfaceDestroyed without
                    // a matching surfaceCreated.
                    if (surface.back != null) surface.destroy();
                }
            });
        }
        return surface;
    }

    /** The pixels last posted to the screen, or null before the first frame. */
    public Bitmap shown() {
        synchronized (surface) {
            // Copied under the same lock that posting takes, so a test never reads a front bitmap
            // while it is being replaced.
            return surface.front == null ? null : surface.front.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    private static class Surface extends FakeSurfaceHolder {
        /**
         * volatile because layout and detach set this field on the main thread while lockCanvas
         * reads it on the drawing thread.
         */
        volatile Bitmap back;
        Bitmap front;

        void create(int width, int height) {
            back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (Callback callback : getCallbacks()) callback.surfaceCreated(this);
            for (Callback callback : getCallbacks()) callback.surfaceChanged(this, PixelFormat.TRANSLUCENT, width, height);
        }

        void destroy() {
            back = null;
            for (Callback callback : getCallbacks()) callback.surfaceDestroyed(this);
        }

        @Override
        public Canvas lockCanvas() {
            try {
                // The sleep paces the drawing loop; if the thread is interrupted, the method
                // returns null, just as it does when no surface exists.
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return null;
            }
            // Read once into a local so that a destroy between the check and the Canvas
            // constructor cannot pass null.
            Bitmap bitmap = back;
            return bitmap == null ? null : new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (this) {
                // After a destroy, the last posted front bitmap is kept.
                if (back != null) front = back.copy(Bitmap.Config.ARGB_8888, false);
            }
        }
    }
}
