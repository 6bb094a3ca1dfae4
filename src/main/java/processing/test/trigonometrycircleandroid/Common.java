package processing.test.trigonometrycircleandroid;

/**
 * State shared by the screens and the drawing thread: the angle, the radius and the display flags.
 * FragmentCircle fills it from the preferences and saves it back.
 */
public class Common {
    /**
     * With no saved preferences the tests start at π/6 (0.5235988) and radius 1.
     */
    public static float angleRadian, radius;
    /**
     * Set whenever the angle or a setting changes, so the drawing thread recomputes the values.
     */
    public static volatile boolean changeAngle;
    /**
     * Volatile: set on the UI thread and read on every frame by the drawing thread.
     */
    public static volatile boolean animate, enterAngleButtonPressed;
    public static boolean showSin, showCos, showTg, showCtg, showSec, showCosec, showArcLength, showLabels, showValues,
            showMoreDigits, showBackgroundImage;
}
