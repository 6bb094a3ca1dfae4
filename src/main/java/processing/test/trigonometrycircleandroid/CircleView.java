/*
 * Draws an interactive unit circle on a SurfaceView and shows sine, cosine, tangent, cotangent,
 * secant, cosecant, triangle area and angle for one angle in three modes: projections on the
 * circle, tangent-line segments, and function graphs on a Cartesian grid. Angle, radius and
 * display switches live in static fields of Common. Touches and animateStep write the angle and
 * raise Common.changeAngle, calculate turns the angle into values and screen offsets, and drawing
 * renders a frame onto a canvas. setupAllUnchangable must run before setup. setup must run again
 * whenever size, mode or options change, because it derives every size and paint width and both
 * cached background bitmaps.
 */
package processing.test.trigonometrycircleandroid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

/**
 * State is kept in fields shared by calculate, setup and drawing: calculate writes the angle, the
 * function values and their texts, setup writes sizes, paint widths and background bitmaps, and
 * drawing mostly reads both. Text views are only changed through runOnUiThread, which posts the
 * change to the activity's main thread.
 */
public class CircleView extends SurfaceView implements SurfaceHolder.Callback {
    private final Context context;
    private CircleThread circleThread;
    private final SurfaceHolder mSurfaceHolder;
    double timeSum = 0, average = 0;
    int timeCounter = 0;
    /**
     * Callback fired from onTouchEvent when a press that began on the center button is released
     * inside it, after the angle, mode and showValues flag have been saved to preferences.
     */
    public interface OnPressEnterPreciseValuesButton {
        void onEnterPreciseValues();
    }
    /**
     * Set by the host. If it stays null, the preferences are still written on release but nobody
     * is notified.
     */
    public OnPressEnterPreciseValuesButton mOnPressEnterPreciseValuesButton;
    /**
     * True while sizes and background bitmaps are stale. It starts true, is set again by setMode
     * and surfaceChanged, and is cleared only at the very end of setup.
     */
    public boolean nosetup = true;
    /**
     * Mode values tested by calculate, drawing and onTouchEvent. Modes 1 and 2 share the polar
     * circle, and mode 3 plots the functions over the angle on a horizontal axis. A mode of 0, the
     * field default before setMode, matches none of them, so drawing then only fills the color and
     * updates the text panels.
     */
    public static final int MODE_POLAR_PROJECTIONS = 1;
    public static final int MODE_POLAR_TANGENTES = 2;
    public static final int MODE_CARTESIAN = 3;
    /**
     * Preference keys written when the center button is released; the SHOWVALUES key is stored
     * alongside them.
     */
    private final String ANGLE_RADIAN = "ANGLE_RADIAN",
            MODE = "MODE";
    final String SHOWVALUES = "SHOWVALUES";
    /**
     * Opened in setup, so it is null until the first setup has run.
     */
    SharedPreferences sPref;

    private int mode;
    /**
     * Changing mode marks the geometry stale because calculate scales the point offsets by
     * radiusCircle in the polar modes and by cartesianUnit in the Cartesian one. setup then raises
     * Common.changeAngle so those offsets are recomputed for the new mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        nosetup = true;
    }

    /**
     * emptyText is the sign prefix for values that are zero or positive. alphaSymbol names the
     * angle in the panels and in the label drawn next to the angle mark.
     */
    final String emptyText = "", alphaSymbol = "\u0251";

    /**
     * This constructor form is the one used when the view is inflated from a layout. It only
     * stores the context and hooks the surface; no size is known yet, so all geometry waits for
     * setup.
     */
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        // A translucent surface format keeps per-pixel alpha, so the semi-transparent paints blend
        // with whatever lies behind the surface.
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setupAllUnchangable();
        circleThread = new CircleThread(mSurfaceHolder, this);
        circleThread.setRunning(true);
        circleThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        nosetup = true;
        Common.changeAngle = true;// redraw
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        circleThread.setRunning(false);
        try {
            circleThread.join();
        } catch (InterruptedException ignored) {
        }
        circleThread = null;
    }

    /**
     * Resolved once from color resources in setupAllUnchangable. They are also inserted into the
     * font tags of the HTML panels.
     */
    private int colorBg, colorNormalText,
            colorHypotenuse, colorSin, colorCos, colorTg, colorCtg, colorSec, colorCosec, colorAlpha, colorTriangleSquare,
            colorPointTarget, colorCenterPoint, colorCenterPointPressed;
    /**
     * imgRads lines up index by index with anglesDegree and anglesRadian. imgRadsOrto holds the
     * images drawn at 90, 180 and 270 degrees, in that order.
     */
    final Bitmap[] imgRads = new Bitmap[12], imgRadsOrto = new Bitmap[3];
    /**
     * Common angles in degrees, with their radian values at the same index in anglesRadianFull.
     * calculate replaces any angle within one degree of an entry by that exact pair. 360 is not
     * listed, so angles just under a full turn stay unsnapped.
     */
    final int[] anglesDegreeFull = new int[]{0, 30, 45, 60, 90, 120, 135, 150, 180, 210, 225, 240, 270, 300, 315, 330};
    final int anglesDegreeFullLength = anglesDegreeFull.length;
    /**
     * These are float constants, so they round the same way as the float table entries. PI and
     * HALF_PI equal the 180 and 90 degree entries of anglesRadianFull bit for bit, which lets
     * drawing test those angles with ==.
     */
    private final float PI = 3.1415927f, QUARTER_PI = PI / 4, HALF_PI = PI / 2, TWO_PI = 2 * PI;
    /**
     * The same sixteen angles as anglesDegreeFull, given as radian float literals in the same
     * order.
     */
    final float[] anglesRadianFull = new float[]{0f, 0.5235988f, 0.7853982f, 1.0471976f, 1.5707964f, 2.0943952f, 2.3561945f,
            2.617994f, 3.1415927f, 3.6651917f, 3.926991f, 4.1887903f, 4.712389f, 5.235988f, 5.4977875f, 5.759587f};
    /**
     * The twelve angles that are not on an axis, which is every entry except 0, 90, 180 and 270.
     * setup draws a tick, a degree text and an imgRads image for each of them; the four axis
     * angles are handled separately there.
     */
    final int[] anglesDegree = new int[]{30, 45, 60, 120, 135, 150, 210, 225, 240, 300, 315, 330};
    final float[] anglesRadian = new float[]{0.5235988f, 0.7853982f, 1.0471976f, 2.0943952f, 2.3561945f, 2.617994f, 3.6651917f,
            3.926991f, 4.1887903f, 5.235988f, 5.4977875f, 5.759587f};
    final int anglesRadianLength = anglesRadian.length;
    /**
     * Cosines of the anglesRadian entries, computed once at construction, in the same order.
     */
    final float[] cosAnglesRadian = new float[]{(float) Math.cos(0.5235988f), (float) Math.cos(0.7853982f), (float) Math.cos(1.0471976f), (float) Math.cos(2.0943952f),
            (float) Math.cos(2.3561945f), (float) Math.cos(2.617994f), (float) Math.cos(3.6651917f), (float) Math.cos(3.926991f), (float) Math.cos(4.1887903f), (float) Math.cos(5.235988f),
            (float) Math.cos(5.4977875f), (float) Math.cos(5.759587f)};
    final int cosAnglesRadianLength = cosAnglesRadian.length;
    final float[] sinAnglesRadian = new float[]{(float) Math.sin(0.5235988f), (float) Math.sin(0.7853982f), (float) Math.sin(1.0471976f), (float) Math.sin(2.0943952f),
            (float) Math.sin(PI), (float) Math.sin(2.617994f), (float) Math.sin(3.6651917f), (float) Math.sin(5 * PI), (float) Math.sin(4.1887903f), (float) Math.sin(5.235988f),
            (float) Math.sin(5.4977875f), (float) Math.sin(5.759587f)};

    /**
     * Reusable paths that drawing resets before each use, so no Path is allocated per frame.
     */
    final private Path pathCircle = new Path(), pathArc = new Path();
    /**
     * All paints are created in setupAllUnchangable with their color, alpha, typeface and
     * alignment. setup sets every stroke width and text size that depends on the canvas, and
     * drawing changes only the text alignment of a few of them.
     */
    private Paint p, styleCircle, styleCircleText, styleCartesianXAxisText, styleQuadrantText, styleSinAxis, styleCosAxis,
            styleTgAxis, styleCtgAxis, styleSinLabels, styleCosLabels, styleTgLabels, styleCtgLabels, styleSinAxisName,
            styleCosAxisName, styleTgAxisName, styleCtgAxisName, styleCenterButtonStroke, styleCenterButtonFill,
            styleCenterButtonPressed,
            styleCosecStroke, styleCosecStrokeBg, styleCosecFill, styleSecStroke, styleSecStrokeBg, styleSecFill,
            styleProjectionLines, styleBaseTriangle,
            styleTgStroke, styleTgStrokeBg, styleTgFill,
            styleCtgStroke, styleCtgStrokeBg, styleCtgFill,
            styleSinStroke, styleSinStrokeBg, styleSinFill,
            styleCosStroke, styleCosStrokeBg, styleCosFill,
            styleTgValue, styleTgValue2, styleCosecValue, styleSecValue, styleCtgValue, styleSinValue, styleCosValue,
            styleArcStroke, styleArcValue, stylePointTargetStroke, stylePointTargetFill, styleHypotenuse,
            styleArcLabel, styleArcLabelValue, styleCenterPoint,
            styleSecAxisName, styleCosecAxisName;

    /**
     * Stroke widths and the radius of the center button, all proportional to radiusCircle and set
     * in setup.
     */
    private float radiusCircleBut,
            widthOfStrokeAxises, widthProjectionStroke, widthProjectionStrokeBg, widthProjectionLinesStroke,
            widthArcStroke, widthOfStrokeRadius, widthPointTargetStroke;

    /**
     * centerX and centerY give the canvas position of the circle center, which is also the
     * Cartesian origin; both modes translate the canvas there. The three sizes are the radii of
     * the value dots, the center dot and the ring around the control point.
     */
    float centerX, centerY, pointSize, centerPointSize, controlPointSize;

    /**
     * Pre-rendered static parts of the polar modes: circle, quadrant numerals, ticks and labels.
     * Each setup rebuilds it, and every polar frame copies it whole.
     */
    Bitmap polarBackgroundBitmap;
    Canvas polarBackgroundCanvas;

    /**
     * Pre-rendered Cartesian grid, axis labels and full function curves. cartesianUnit is the
     * pixel length of 1 on the vertical axis, which is half of radiusCircle.
     */
    Bitmap cartesianBackgroundBitmap;
    Canvas cartesianBackgroundCanvas;
    float cartesianUnit;

    String arcNameText;

    /**
     * Text bounds measured on the digit 0 in setup. A bounds top value is negative (above the
     * baseline), so heights are taken as minus top.
     */
    private Rect boundsQuadrantText;
    private Rect boundsCosAxisNameText;
    private Rect boundsLabelsText;
    private Rect boundsValues;
    private int quadrantTextHalfHeight, labelsTextHeight, axisNameTextHeight, axisNameTextHalfHeight, valuesHalfHeight, valuesHeight;
    /**
     * Baseline offsets for the two lines of the sec and cosec labels, in multiples of the label
     * text height, in the rotated label frame. Negative values lift the text above the anchor for
     * the upper half; positive values place it below the anchor for the lower half.
     */
    private int secCosecLine1Q12Margin, secCosecLine2Q12Margin, secCosecLine1Q34Margin, secCosecLine2Q34Margin;

    //Precision values
    String fontSin, fontCos, fontTg, fontCtg, fontSec, fontCosec, fontTriangleSquare, fontAlpha, nl, closeFontTag;
    /**
     * Panel text views found through the parent by setupAllUnchangable. Android views may only be
     * changed on the UI thread, so every setText on them runs inside a runOnUiThread block.
     */
    TextView values1TV, values2TV, signs1TV, signs2TV, precValues1TV, precValues2TV;
    /**
     * Prebuilt spans with exact values for each common angle, one pair per angle for the two panel
     * columns. drawing picks a pair by the snapped angleDegree, or builds its own for an angle not
     * in the table.
     */
    Spanned htmlValues1, htmlValues2, htmlSigns1, htmlSigns2, htmlPrecValues1,
            htmlPrecValues2, htmlPrecValues1Angle30, htmlPrecValues2Angle30,
            htmlPrecValues1Angle45, htmlPrecValues2Angle45, htmlPrecValues1Angle60, htmlPrecValues2Angle60,
            htmlPrecValues1Angle90, htmlPrecValues2Angle90, htmlPrecValues1Angle120, htmlPrecValues2Angle120,
            htmlPrecValues1Angle135, htmlPrecValues2Angle135, htmlPrecValues1Angle150, htmlPrecValues2Angle150,
            htmlPrecValues1Angle180, htmlPrecValues2Angle180, htmlPrecValues1Angle210, htmlPrecValues2Angle210,
            htmlPrecValues1Angle225, htmlPrecValues2Angle225, htmlPrecValues1Angle240, htmlPrecValues2Angle240,
            htmlPrecValues1Angle270, htmlPrecValues2Angle270, htmlPrecValues1Angle300, htmlPrecValues2Angle300,
            htmlPrecValues1Angle315, htmlPrecValues2Angle315, htmlPrecValues1Angle330, htmlPrecValues2Angle330, htmlPrecValues1AngleOther, htmlPrecValues2AngleOther;
    /**
     * Prebuilt sign columns for each open quadrant and for the 180 and 270 degree boundaries.
     * drawing chooses one pair from angleDegree.
     */
    Spanned htmlSigns1_0_90, htmlSigns2_0_90,
            htmlSigns1_90_180, htmlSigns2_90_180,
            htmlSigns1_180, htmlSigns2_180,
            htmlSigns1_180_270, htmlSigns2_180_270,
            htmlSigns1_270, htmlSigns2_270,
            htmlSigns1_270_360, htmlSigns2_270_360;
    /**
     * Scratch strings reused by setupAllUnchangable. Each angle block sets all seven before
     * building its spans: p1 to p4 fill the sin, cos, tg and ctg lines, and p5 to p7 the sec,
     * cosec and angle lines.
     */
    String p1 = "", p2 = "", p3 = "", p4 = "", p5 = "", p6 = "", p7 = "";

    /**
     * Geometry derived from radiusCircle in setup. A name ending in a factor holds the base value
     * times that factor; for example radiusCircle1_061 is radiusCircle * 1.061.
     */
    private float radiusCircleLabelImages, radiusCircleLabelTexts, quadrantTextXY;
    float sizeSinCosAxis, sizeTgCtgAxis, angleLableSize, angleLableSizeHalf, angleLableSize0_9;
    float secCosecCornerSize, secCosecValueMargin;
    float sinLableY, cosLableX, tgLableY, widthAngleFactor;
    float radiusCircle0_85, radiusCircle0_9, radiusCircle1_03, radiusCircle1_2, radiusCircle1_3, radiusCircle1_061;
    int circleLabelImagesHeight, circleLabelImagesWidth;
    int fontSizeQuadrant, fontSizeAxisNames, fontSizeAxisValues, fontSizeValues, fontSizeArcValue, fontSizeArcValue1_4;

    /**
     * Per-angle screen offsets from the center, written by calculate. y values are negated because
     * screen y grows downward. pointX1_1 and pointY1_1 push the control point outward by 8
     * percent, which is where the sec and cosec labels hang. cscL and scL are cosecant and secant
     * in pixels.
     */
    float maxRadius, radiusCircle, pointX, pointY, pointTgY, pointCtgX,
            pointX1_1, pointY1_1, dxArcText, dyArcText, cscL, scL;
    /**
     * Gap in pixels between the radius line and the sec and cosec brackets, which run on opposite
     * sides of that line.
     */
    final float marginSecCosec = 4;
    /**
     * areaWidth and areaHeight are what remains of the canvas after the values block. canvasWidth
     * and canvasHeight are the full canvas.
     */
    int areaWidth, areaHeight;
    int canvasWidth, canvasHeight, valuesBlockWidth, valuesBlockHeight;
    //VALUES
    float angleRadian, angleDegree, angleRadianHalf, angleDegreeHalf, cosAngleRadianHalf, sinAngleRadianHalf, radius;
    String angleRadianValText, angleDegreeValText, angleDegreeValTextMoreDigits;
    /**
     * Function values for a unit radius. s is the area of the right triangle formed by the radius
     * and its two projections, |sin*cos|/2.
     */
    float sn, csn, tg, ctg, sc, csc;
    float s;
    /**
     * Display strings. ValText fields hold two-decimal absolute values, with the sign kept apart
     * in the matching Sign field. MoreDigits fields hold the float's full text, already scaled by
     * radius. RadiusText fields hold two-decimal values scaled by radius. Any unbounded value
     * reads ind.
     */
    String snValText, snValTextMoreDigits, csnValText, csnValTextMoreDigits, tgValTextShort, tgValTextShortMoreDigits, ctgValTextShort, ctgValTextShortMoreDigits, sValText,
            scValTextShort, scValTextShortMoreDigits, cscValTextShort, cscValTextShortMoreDigits;
    String tgSign, ctgSign, scSign, cscSign, sinSign, cosSign, sValTextMoreDigits;
    String snValRadiusText, csnValRadiusText, tgValRadiusTextShort, ctgValRadiusTextShort, scValRadiusTextShort, cscValRadiusTextShort, sValRadiusText;


    /**
     * Rounds to two decimals by scaling by 100 and rounding to the nearest int. Example: 0.7071
     * gives Math.round(70.71) = 71, then 0.71. Halves round upward, so -0.125 gives round(-12.5) =
     * -12, which is -0.12.
     */
    final float roundTo(float num) {
        return Math.round(num * 100) / 100f;
    }

    public void calculate() {
        // The flag is cleared before the angle is read, so a change made while this runs leaves
        // the flag raised again.
        Common.changeAngle = false;
        radius = Common.radius;
        angleRadian = Common.angleRadian;
        // The angle and radius are read from Common and converted to degrees. Example: 0.79 rad is
        // 45.26 degrees, within one degree of 45, so both fields become 45 and 0.7853982, and
        // drawing then finds the exact-value panel for 45. Table entries are at least 15 degrees
        // apart, so at most one of them can match.
        angleDegree = (float) (angleRadian / Math.PI * 180);
        // snap to the nearest common angle within one degree
        for (int i = 0; i < anglesDegreeFullLength; i++)
            if (Math.abs(angleDegree - anglesDegreeFull[i]) < 1) {
                angleDegree = anglesDegreeFull[i];
                angleRadian = anglesRadianFull[i];
            }
        // The texts use the snapped values. A snapped 30 degrees shows 30.0 and 0.52, from
        // round(52.36) = 52.
        angleRadianValText = "" + roundTo(angleRadian);
        angleDegreeValText = "" + roundTo(angleDegree);

        // Float rounding leaves sin of the float PI at about -8.7e-8 instead of 0. Anything under
        // 9e-8 is forced to 0, so 180 degrees shows no minus sign and gives an infinite cosecant,
        // which prints as ind.
        sn = (float) Math.sin(angleRadian);
        if (Math.abs(sn) < 0.00000009) sn = 0;
        // cos of the float HALF_PI is about -4.37e-8, which is under this 5e-8 threshold. So 90
        // degrees gets a cosine of exactly 0 and an infinite secant.
        csn = (float) Math.cos(angleRadian);
        if (Math.abs(csn) < 0.00000005) csn = 0;
        // The tangent is snapped to exactly 0, 1 or -1 when it lies inside these small tolerances,
        // so those cases show clean values and ctg, computed from it, is clean as well.
        tg = (float) Math.tan(angleRadian);
        if (Math.abs(tg) < 0.00000009) tg = 0;
        if (tg > 0.999999 && tg < 1.000001) tg = 1;
        if (tg > -1.000001 && tg < -0.999999) tg = -1;
        // ctg is the reciprocal of the cleaned tg. At 0 or 180 degrees tg was set to a plain
        // positive 0, so ctg becomes +Infinity and the range checks below show ind.
        ctg = 1 / tg;
        if (Math.abs(ctg) < 0.00000005) ctg = 0;
        if (ctg > 0.999999 && ctg < 1.000001) ctg = 1;
        if (ctg > -1.000001 && ctg < -0.999999) ctg = -1;
        // These are reciprocals of the cleaned cos and sin. An exact 0 there gives an infinite
        // value rather than a huge finite one.
        sc = 1 / csn;
        csc = 1 / sn;
        // Triangle area for radius 1. Example: at 30 degrees, 0.5 * 0.866 / 2 = 0.2165, shown as
        // 0.22.
        s = Math.abs(sn * csn) / 2;
        if (Math.abs(s) < 0.00000003) s = 0;
        //values 
        snValText = "" + Math.abs(roundTo(sn));
        csnValText = "" + Math.abs(roundTo(csn));
        // Zero counts as positive and gets no minus sign.
        if (sn >= 0) sinSign = emptyText;
        else sinSign = "-";
        if (csn >= 0) cosSign = emptyText;
        else cosSign = "-";

        // Magnitudes above 1,000,000 are treated as undefined: the text becomes ind and the sign
        // is dropped. Example: Math.tan of the float HALF_PI is about -2.3e7, so 90 degrees shows
        // ind with no sign.
        if (tg > 1000000 || tg < -1000000) {
            tgValTextShort = "ind";
            tgSign = emptyText;
        } else {
            tgValTextShort = "" + Math.abs(roundTo(tg));
            // The small tolerance lets a value such as -0.0000005 show without a minus; its
            // rounded text is 0.0 either way.
            if (tg >= -0.000001) tgSign = emptyText;
            else tgSign = "-";
        }
        if (ctg > 1000000 || ctg < -1000000) {
            ctgValTextShort = "ind";
            ctgSign = emptyText;
        } else {
            ctgValTextShort = "" + Math.abs(roundTo(ctg));
            if (ctg >= -0.000001) ctgSign = emptyText;
            else ctgSign = "-";
        }

        if (sc > 1000000 || sc < -1000000) {
            scValTextShort = "ind";
            scSign = emptyText;
        } else {
            scValTextShort = "" + Math.abs(roundTo(sc));
            // A strict zero test is enough here, because a finite secant or cosecant always has a
            // magnitude of at least 1.
            if (sc >= 0) scSign = emptyText;
            else scSign = "-";
        }
        if (csc > 1000000 || csc < -1000000) {
            cscValTextShort = "ind";
            cscSign = emptyText;
        } else {
            cscValTextShort = "" + Math.abs(roundTo(csc));
            if (csc >= 0) cscSign = emptyText;
            else cscSign = "-";
        }
        sValText = "" + roundTo(s);

        // Radius-scaled texts are built only when the radius is not 1, and drawing reads them only
        // in that case. Area scales with the square of the radius: radius 2 at 30 degrees gives
        // 0.2165 * 4 = 0.87.
        if (radius != 1) {
            snValRadiusText = "" + Math.abs(roundTo(sn * radius));
            csnValRadiusText = "" + Math.abs(roundTo(csn * radius));
            if (tg > 1000000 || tg < -1000000) {
                tgValRadiusTextShort = "ind";
            } else {
                tgValRadiusTextShort = "" + Math.abs(roundTo(tg * radius));
            }
            if (ctg > 1000000 || ctg < -1000000) {
                ctgValRadiusTextShort = "ind";
            } else {
                ctgValRadiusTextShort = "" + Math.abs(roundTo(ctg * radius));
            }
            if (sc > 1000000 || sc < -1000000) {
                scValRadiusTextShort = "ind";
            } else {
                scValRadiusTextShort = "" + Math.abs(roundTo(sc * radius));
            }
            if (csc > 1000000 || csc < -1000000) {
                cscValRadiusTextShort = "ind";
            } else {
                cscValRadiusTextShort = "" + Math.abs(roundTo(csc * radius));
            }
            sValRadiusText = "" + Math.abs(roundTo(s * radius * radius));
        }
        // The more-digit texts keep the float's full default string and already include the radius
        // factor. With this option on, drawing shows them as the only values.
        if (Common.showMoreDigits) {
            snValTextMoreDigits = "" + Math.abs(sn * radius);
            csnValTextMoreDigits = "" + Math.abs(csn * radius);
            if (tg > 1000000 || tg < -1000000) tgValTextShortMoreDigits = "ind";
            else
                tgValTextShortMoreDigits = "" + Math.abs(tg * radius);
            if (ctg > 1000000 || ctg < -1000000) ctgValTextShortMoreDigits = "ind";
            else
                ctgValTextShortMoreDigits = "" + Math.abs(ctg * radius);
            if (sc > 1000000 || sc < -1000000) scValTextShortMoreDigits = "ind";
            else
                scValTextShortMoreDigits = "" + Math.abs(sc * radius);
            if (csc > 1000000 || csc < -1000000) cscValTextShortMoreDigits = "ind";
            else
                cscValTextShortMoreDigits = "" + Math.abs(csc * radius);
            sValTextMoreDigits = "" + Math.abs(s * radius * radius);
            angleDegreeValTextMoreDigits = "" + angleDegree;
        }
        // The half angle places the arc-length caption and the alpha label on the bisector of the
        // swept angle.
        angleRadianHalf = angleRadian / 2;
        angleDegreeHalf = angleDegree / 2;
        cosAngleRadianHalf = (float) Math.cos(angleRadianHalf);
        sinAngleRadianHalf = (float) Math.sin(angleRadianHalf);

        // Pixel offsets for the polar modes. pointTgY is where the ray meets the tg axis x =
        // radiusCircle, and pointCtgX is where it meets the ctg axis y = -radiusCircle. Example:
        // radiusCircle 400 at 45 degrees gives pointX about 283, pointY about -283, pointTgY -400
        // and pointCtgX 400.
        if (mode == MODE_POLAR_PROJECTIONS || mode == MODE_POLAR_TANGENTES) {
            pointX = csn * radiusCircle;
            pointY = -sn * radiusCircle;
            pointTgY = -tg * radiusCircle;
            pointCtgX = ctg * radiusCircle;
            pointX1_1 = pointX * 1.08f;
            pointY1_1 = pointY * 1.08f;
            // The arc caption is anchored on the bisector, 6.1 percent outside the circle.
            dxArcText = cosAngleRadianHalf * radiusCircle1_061;
            dyArcText = -sinAngleRadianHalf * radiusCircle1_061;
            cscL = csc * radiusCircle;
            scL = sc * radiusCircle;
        }
        // The Cartesian offsets reuse the same names but hold function values times cartesianUnit.
        // drawing places them at the current angle's x and negates some of them, to match how the
        // cached curves were sampled.
        if (mode == MODE_CARTESIAN) {
            pointX = csn * cartesianUnit;
            pointY = -sn * cartesianUnit;
            pointTgY = -tg * cartesianUnit;
            pointCtgX = ctg * cartesianUnit;
            cscL = csc * cartesianUnit;
            scL = sc * cartesianUnit;
        }
    }

    /**
     * Loads everything that does not depend on the canvas size: colors, label bitmaps, text view
     * references, HTML font tags, the prebuilt exact-value and sign spans, and paints without
     * sizes. The text views are looked up through getParent, so the view must already be attached
     * to its parent layout.
     */
    public void setupAllUnchangable() {
        Resources res = getResources();
        colorBg = ContextCompat.getColor(context, R.color.circle_bg);
        colorNormalText = ContextCompat.getColor(context, R.color.normalText);
        colorHypotenuse = ContextCompat.getColor(context, R.color.hypotenuse);
        colorSin = ContextCompat.getColor(context, R.color.Sin);
        colorCos = ContextCompat.getColor(context, R.color.Cos);
        colorTg = ContextCompat.getColor(context, R.color.Tg);
        colorCtg = ContextCompat.getColor(context, R.color.Ctg);
        colorSec = ContextCompat.getColor(context, R.color.Sec);
        colorCosec = ContextCompat.getColor(context, R.color.Cosec);
        colorAlpha = ContextCompat.getColor(context, R.color.Alpha);
        colorTriangleSquare = ContextCompat.getColor(context, R.color.TriangleSquare);
        colorPointTarget = ContextCompat.getColor(context, R.color.PointTarget);
        colorCenterPoint = ContextCompat.getColor(context, R.color.CenterPoint);
        colorCenterPointPressed = ContextCompat.getColor(context, R.color.CenterButtonPressed);
        // angle label images
        imgRads[0] = BitmapFactory.decodeResource(res, R.drawable.imgrad0);
        imgRads[1] = BitmapFactory.decodeResource(res, R.drawable.imgrad1);
        imgRads[2] = BitmapFactory.decodeResource(res, R.drawable.imgrad2);
        imgRads[3] = BitmapFactory.decodeResource(res, R.drawable.imgrad3);
        imgRads[4] = BitmapFactory.decodeResource(res, R.drawable.imgrad4);
        imgRads[5] = BitmapFactory.decodeResource(res, R.drawable.imgrad5);
        imgRads[6] = BitmapFactory.decodeResource(res, R.drawable.imgrad6);
        imgRads[7] = BitmapFactory.decodeResource(res, R.drawable.imgrad7);
        imgRads[8] = BitmapFactory.decodeResource(res, R.drawable.imgrad8);
        imgRads[9] = BitmapFactory.decodeResource(res, R.drawable.imgrad9);
        imgRads[10] = BitmapFactory.decodeResource(res, R.drawable.imgrad10);
        imgRads[11] = BitmapFactory.decodeResource(res, R.drawable.imgrad11);
        imgRadsOrto[0] = BitmapFactory.decodeResource(res, R.drawable.imgrad12);
        imgRadsOrto[1] = BitmapFactory.decodeResource(res, R.drawable.imgrad13);
        imgRadsOrto[2] = BitmapFactory.decodeResource(res, R.drawable.imgrad14);
        // The text views are searched from the parent, because a SurfaceView has no child views of
        // its own.
        signs1TV = (TextView) ((View) getParent()).findViewById(R.id.signs1);
        signs2TV = (TextView) ((View) getParent()).findViewById(R.id.signs2);
        values1TV = (TextView) ((View) getParent()).findViewById(R.id.values1);
        values2TV = (TextView) ((View) getParent()).findViewById(R.id.values2);
        precValues1TV = (TextView) ((View) getParent()).findViewById(R.id.precValues1);
        precValues2TV = (TextView) ((View) getParent()).findViewById(R.id.precValues2);
        arcNameText = res.getString(R.string.arcNameText);
        // Each color is inserted as its int value in decimal, which is negative for an opaque
        // color, into the font tag's color attribute.
        fontSin = "<font color='" + colorSin + "'>";
        fontCos = "<font color='" + colorCos + "'>";
        fontTg = "<font color='" + colorTg + "'>";
        fontCtg = "<font color='" + colorCtg + "'>";
        fontSec = "<font color='" + colorSec + "'>";
        fontCosec = "<font color='" + colorCosec + "'>";
        fontTriangleSquare = "<font color='" + colorTriangleSquare + "'>";
        fontAlpha = "<font color='" + colorAlpha + "'>";
        // nl closes the current font tag and breaks the line, so each function gets its own
        // colored line. closeFontTag ends the last line without a break.
        nl = "</font><br>";
        closeFontTag = "</font>";
        // exact values for common angles
        p1 = "1/2";
        p2 = "\u221a3/2";
        p3 = "\u221a3/3";
        p4 = "\u221a3";
        p5 = "2\u221a3/3";
        p6 = "";
        p7 = "\u03c0/6";
        htmlPrecValues1Angle30 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle30 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "\u221a2/2";
        p2 = "\u221a2/2";
        p3 = "";
        p4 = "";
        p5 = "\u221a2";
        p6 = "\u221a2";
        p7 = "\u03c0/4";
        htmlPrecValues1Angle45 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle45 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "\u221a3/2";
        p2 = "1/2";
        p3 = "\u221a3";
        p4 = "\u221a3/3";
        p5 = "";
        p6 = "2\u221a3/3";
        p7 = "\u03c0/3";
        htmlPrecValues1Angle60 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle60 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        // At 90 degrees every exact value is left empty, and only the angle line shows a value.
        p1 = "";
        p2 = "";
        p3 = "";
        p4 = "";
        p5 = "";
        p6 = "";
        p7 = "\u03c0/2";
        htmlPrecValues1Angle90 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle90 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "\u221a3/2";
        p2 = "-1/2";
        p3 = "-\u221a3";
        p4 = "-\u221a3/3";
        p5 = "";
        p6 = "2\u221a3/3";
        p7 = "2\u03c0/3";
        htmlPrecValues1Angle120 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle120 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "\u221a2/2";
        p2 = "-\u221a2/2";
        p3 = "";
        p4 = "";
        p5 = "-\u221a2";
        p6 = "\u221a2";
        p7 = "3\u03c0/4";
        htmlPrecValues1Angle135 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle135 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "1/2";
        p2 = "-\u221a3/2";
        p3 = "-\u221a3/3";
        p4 = "-\u221a3";
        p5 = "-2\u221a3/3";
        p6 = "";
        p7 = "5\u03c0/6";
        htmlPrecValues1Angle150 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle150 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "";
        p2 = "";
        p3 = "";
        p4 = "";
        p5 = "";
        p6 = "";
        p7 = "\u03c0";
        htmlPrecValues1Angle180 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle180 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "-1/2";
        p2 = "-\u221a3/2";
        p3 = "\u221a3/3";
        p4 = "\u221a3";
        p5 = "-2\u221a3/3";
        p6 = "";
        p7 = "7\u03c0/6";
        htmlPrecValues1Angle210 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle210 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "-\u221a2/2";
        p2 = "-\u221a2/2";
        p3 = "";
        p4 = "";
        p5 = "-\u221a2";
        p6 = "-\u221a2";
        p7 = "5\u03c0/4";
        htmlPrecValues1Angle225 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle225 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "-\u221a3/2";
        p2 = "-1/2";
        p3 = "\u221a3";
        p4 = "\u221a3/3";
        p5 = "";
        p6 = "-2\u221a3/3";
        p7 = "4\u03c0/3";
        htmlPrecValues1Angle240 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle240 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "";
        p2 = "";
        p3 = "";
        p4 = "";
        p5 = "";
        p6 = "";
        p7 = "3\u03c0/2";
        htmlPrecValues1Angle270 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle270 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "-\u221a3/2";
        p2 = "1/2";
        p3 = "-\u221a3";
        p4 = "-\u221a3/3";
        p5 = "";
        p6 = "-2\u221a3/3";
        p7 = "5\u03c0/3";
        htmlPrecValues1Angle300 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle300 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "-\u221a2/2";
        p2 = "\u221a2/2";
        p3 = "";
        p4 = "";
        p5 = "\u221a2";
        p6 = "-\u221a2";
        p7 = "7\u03c0/4";
        htmlPrecValues1Angle315 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle315 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        p1 = "-1/2";
        p2 = "\u221a3/2";
        p3 = "-\u221a3/3";
        p4 = "-\u221a3";
        p5 = "2\u221a3/3";
        p6 = "";
        p7 = "11\u03c0/6";
        htmlPrecValues1Angle330 = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2Angle330 = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha + p7 + closeFontTag);
        // For an angle not in the table all exact fields are blank. drawing builds the second
        // column itself, with the rounded radian value.
        p1 = "";
        p2 = "";
        p3 = "";
        p4 = "";
        p5 = "";
        p6 = "";
        htmlPrecValues1AngleOther = Html.fromHtml(fontSin + p1 + nl + fontCos + p2 + nl + fontTg + p3 + nl + fontCtg + p4 + closeFontTag);
        htmlPrecValues2AngleOther = Html.fromHtml(fontSec + p5 + nl + fontCosec + p6 + nl + fontTriangleSquare + nl + fontAlpha);
        // signs per quadrant
        htmlSigns1_0_90 = Html.fromHtml(fontSin + nl + fontCos + nl + fontTg + nl + fontCtg + closeFontTag);
        htmlSigns1_90_180 = Html.fromHtml(fontSin + nl + fontCos + "-" + nl + fontTg + "-" + nl + fontCtg + "-" + closeFontTag);
        htmlSigns1_180 = Html.fromHtml(fontSin + nl + fontCos + "-" + nl + fontTg + nl + fontCtg + closeFontTag);
        htmlSigns1_180_270 = Html.fromHtml(fontSin + "-" + nl + fontCos + "-" + nl + fontTg + nl + fontCtg + closeFontTag);
        htmlSigns1_270 = Html.fromHtml(fontSin + "-" + nl + fontCos + nl + fontTg + nl + fontCtg + closeFontTag);
        htmlSigns1_270_360 = Html.fromHtml(fontSin + "-" + nl + fontCos + nl + fontTg + "-" + nl + fontCtg + "-" + closeFontTag);
        htmlSigns2_0_90 = Html.fromHtml(fontSec + nl + fontCosec + nl + "<br>");
        htmlSigns2_90_180 = Html.fromHtml(fontSec + "-" + nl + fontCosec + nl + "<br>");
        htmlSigns2_180 = Html.fromHtml(fontSec + "-" + nl + fontCosec + nl + "<br>");
        htmlSigns2_180_270 = Html.fromHtml(fontSec + "-" + nl + fontCosec + "-" + nl + "<br>");
        htmlSigns2_270 = Html.fromHtml(fontSec + nl + fontCosec + "-" + nl + "<br>");
        htmlSigns2_270_360 = Html.fromHtml(fontSec + nl + fontCosec + "-" + nl + "<br>");
        // paints
        p = new Paint();
        styleCircle = new Paint();
        styleCircle.setAntiAlias(true);
        styleCircle.setColor(0xFFFFFFFF);
        styleCircle.setAlpha(60);
        styleCircle.setStyle(Paint.Style.STROKE);
        styleCircleText = new Paint();
        styleCircleText.setAntiAlias(true);
        // setAlpha after setColor replaces only the alpha channel. These colors are given with
        // zero alpha, so the following setAlpha is what makes them visible at all.
        styleCircleText.setColor(0x00FFFFFF);
        styleCircleText.setAlpha(110);
        styleCircleText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleCircleText.setTextAlign(Paint.Align.CENTER);
        styleCartesianXAxisText = new Paint();
        styleCartesianXAxisText.setAntiAlias(true);
        styleCartesianXAxisText.setColor(0x00FFFFFF);
        styleCartesianXAxisText.setAlpha(110);
        styleCartesianXAxisText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleCartesianXAxisText.setTextAlign(Paint.Align.RIGHT);
        styleQuadrantText = new Paint();
        styleQuadrantText.setAntiAlias(true);
        styleQuadrantText.setColor(0x00FFFFFF);
        styleQuadrantText.setAlpha(110);
        styleQuadrantText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleQuadrantText.setTextAlign(Paint.Align.CENTER);
        styleCenterButtonFill = new Paint();
        styleCenterButtonFill.setAntiAlias(true);
        styleCenterButtonFill.setColor(0);
        styleCenterButtonFill.setAlpha(100);
        styleCenterButtonFill.setStyle(Paint.Style.FILL);
        styleCenterButtonStroke = new Paint();
        styleCenterButtonStroke.setAntiAlias(true);
        styleCenterButtonStroke.setColor(0x00FFFFFF);
        styleCenterButtonStroke.setAlpha(50);
        styleCenterButtonStroke.setStyle(Paint.Style.STROKE);
        styleCenterButtonPressed = new Paint();
        styleCenterButtonPressed.setColor(colorCenterPointPressed);
        styleCenterButtonPressed.setAntiAlias(true);
        styleCenterButtonPressed.setStyle(Paint.Style.FILL);
        styleSinAxis = new Paint();
        styleSinAxis.setAntiAlias(true);
        styleSinAxis.setColor(colorSin);
        styleSinAxis.setAlpha(80);
        styleSinAxis.setStyle(Paint.Style.STROKE);
        styleCosAxis = new Paint(styleSinAxis);
        styleCosAxis.setAntiAlias(true);
        styleCosAxis.setColor(colorCos);
        styleCosAxis.setAlpha(80);
        styleCosAxis.setStyle(Paint.Style.STROKE);
        styleTgAxis = new Paint();
        styleTgAxis.setAntiAlias(true);
        styleTgAxis.setColor(colorTg);
        styleTgAxis.setAlpha(80);
        styleTgAxis.setStyle(Paint.Style.STROKE);
        styleCtgAxis = new Paint();
        styleCtgAxis.setAntiAlias(true);
        styleCtgAxis.setColor(colorCtg);
        styleCtgAxis.setAlpha(80);
        styleCtgAxis.setStyle(Paint.Style.STROKE);
        styleSinLabels = new Paint();
        styleSinLabels.setAntiAlias(true);
        styleSinLabels.setColor(colorSin);
        styleSinLabels.setAlpha(120);
        styleSinLabels.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleSinLabels.setTextAlign(Paint.Align.LEFT);
        styleCosLabels = new Paint();
        styleCosLabels.setAntiAlias(true);
        styleCosLabels.setColor(colorCos);
        styleCosLabels.setAlpha(120);
        styleCosLabels.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleCosLabels.setTextAlign(Paint.Align.CENTER);
        styleCtgLabels = new Paint();
        styleCtgLabels.setAntiAlias(true);
        styleCtgLabels.setColor(colorCtg);
        styleCtgLabels.setAlpha(120);
        styleCtgLabels.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleCtgLabels.setTextAlign(Paint.Align.RIGHT);
        styleTgLabels = new Paint();
        styleTgLabels.setAntiAlias(true);
        styleTgLabels.setColor(colorTg);
        styleTgLabels.setAlpha(120);
        styleTgLabels.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleTgLabels.setTextAlign(Paint.Align.LEFT);
        styleSinAxisName = new Paint();
        styleSinAxisName.setAntiAlias(true);
        styleSinAxisName.setColor(colorSin);
        styleSinAxisName.setAlpha(255);
        styleSinAxisName.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleSinAxisName.setTextAlign(Paint.Align.CENTER);
        styleCosAxisName = new Paint();
        styleCosAxisName.setAntiAlias(true);
        styleCosAxisName.setColor(colorCos);
        styleCosAxisName.setAlpha(255);
        styleCosAxisName.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleCosAxisName.setTextAlign(Paint.Align.LEFT);
        styleTgAxisName = new Paint();
        styleTgAxisName.setAntiAlias(true);
        styleTgAxisName.setColor(colorTg);
        styleTgAxisName.setAlpha(255);
        styleTgAxisName.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleTgAxisName.setTextAlign(Paint.Align.RIGHT);
        styleCtgAxisName = new Paint();
        styleCtgAxisName.setAntiAlias(true);
        styleCtgAxisName.setColor(colorCtg);
        styleCtgAxisName.setAlpha(255);
        styleCtgAxisName.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleCtgAxisName.setTextAlign(Paint.Align.LEFT);
        styleCosecStroke = new Paint();
        styleCosecStroke.setAntiAlias(true);
        styleCosecStroke.setColor(colorSin);
        styleCosecStroke.setAlpha(100);
        styleCosecStroke.setStyle(Paint.Style.STROKE);
        styleCosecStrokeBg = new Paint();
        styleCosecStrokeBg.setAntiAlias(true);
        styleCosecStrokeBg.setColor(colorSin);
        styleCosecStrokeBg.setAlpha(80);
        styleCosecStrokeBg.setStyle(Paint.Style.STROKE);
        styleCosecFill = new Paint();
        styleCosecFill.setAntiAlias(true);
        styleCosecFill.setColor(colorCosec);
        styleCosecFill.setStyle(Paint.Style.FILL);
        styleSecStroke = new Paint();
        styleSecStroke.setAntiAlias(true);
        styleSecStroke.setColor(colorCos);
        styleSecStroke.setAlpha(100);
        styleSecStroke.setStyle(Paint.Style.STROKE);
        styleSecStrokeBg = new Paint();
        styleSecStrokeBg.setAntiAlias(true);
        styleSecStrokeBg.setColor(colorCos);
        styleSecStrokeBg.setAlpha(80);
        styleSecStrokeBg.setStyle(Paint.Style.STROKE);
        styleSecFill = new Paint();
        styleSecFill.setAntiAlias(true);
        styleSecFill.setColor(colorSec);
        styleSecFill.setStyle(Paint.Style.FILL);
        styleProjectionLines = new Paint();
        styleProjectionLines.setAntiAlias(true);
        styleProjectionLines.setColor(0x00FFFFFF);
        styleProjectionLines.setAlpha(100);
        styleProjectionLines.setStyle(Paint.Style.STROKE);
        styleBaseTriangle = new Paint();
        styleBaseTriangle.setAntiAlias(true);
        styleBaseTriangle.setColor(0x00FFFFFF);
        styleBaseTriangle.setAlpha(40);
        styleProjectionLines.setStyle(Paint.Style.FILL);
        styleSinStroke = new Paint();
        styleSinStroke.setAntiAlias(true);
        styleSinStroke.setColor(colorSin);
        styleSinStroke.setStyle(Paint.Style.STROKE);
        styleSinStrokeBg = new Paint();
        styleSinStrokeBg.setAntiAlias(true);
        styleSinStrokeBg.setColor(colorSin);
        styleSinStrokeBg.setAlpha(125);
        styleSinStrokeBg.setStyle(Paint.Style.STROKE);
        styleSinFill = new Paint();
        styleSinFill.setAntiAlias(true);
        styleSinFill.setColor(colorSin);
        styleSinFill.setStyle(Paint.Style.FILL);
        styleSinValue = new Paint();
        styleSinValue.setAntiAlias(true);
        styleSinValue.setColor(colorSin);
        styleSinValue.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        styleSinValue.setTextAlign(Paint.Align.RIGHT);
        styleCosStroke = new Paint();
        styleCosStroke.setAntiAlias(true);
        styleCosStroke.setColor(colorCos);
        styleCosStroke.setStyle(Paint.Style.STROKE);
        styleCosStrokeBg = new Paint();
        styleCosStrokeBg.setAntiAlias(true);
        styleCosStrokeBg.setColor(colorCos);
        styleCosStrokeBg.setAlpha(125);
        styleCosStrokeBg.setStyle(Paint.Style.STROKE);
        styleCosFill = new Paint();
        styleCosFill.setAntiAlias(true);
        styleCosFill.setColor(colorCos);
        styleCosFill.setStyle(Paint.Style.FILL);
        styleCosValue = new Paint();
        styleCosValue.setAntiAlias(true);
        styleCosValue.setColor(colorCos);
        styleCosValue.setStyle(Paint.Style.FILL);
        styleCosValue.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        styleCosValue.setTextAlign(Paint.Align.CENTER);
        styleTgStroke = new Paint();
        styleTgStroke.setAntiAlias(true);
        styleTgStroke.setColor(colorTg);
        styleTgStroke.setStyle(Paint.Style.STROKE);
        styleTgStrokeBg = new Paint();
        styleTgStrokeBg.setAntiAlias(true);
        styleTgStrokeBg.setColor(colorTg);
        styleTgStrokeBg.setAlpha(125);
        styleTgStrokeBg.setStyle(Paint.Style.STROKE);
        styleTgFill = new Paint();
        styleTgFill.setAntiAlias(true);
        styleTgFill.setColor(colorTg);
        styleTgFill.setStyle(Paint.Style.FILL);
        styleTgValue = new Paint();
        styleTgValue.setAntiAlias(true);
        styleTgValue.setColor(colorTg);
        styleTgValue.setStyle(Paint.Style.FILL);
        styleTgValue.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        styleTgValue.setTextAlign(Paint.Align.LEFT);
        // A copy of the tg value paint with centered alignment, used for the TG caption along the
        // tangent segment. setup gives it its own text size.
        styleTgValue2 = new Paint(styleTgValue);
        styleTgValue2.setTextAlign(Paint.Align.CENTER);
        styleCtgStroke = new Paint();
        styleCtgStroke.setAntiAlias(true);
        styleCtgStroke.setColor(colorCtg);
        styleCtgStroke.setStyle(Paint.Style.STROKE);
        styleCtgStrokeBg = new Paint();
        styleCtgStrokeBg.setAntiAlias(true);
        styleCtgStrokeBg.setColor(colorCtg);
        styleCtgStrokeBg.setAlpha(125);
        styleCtgStrokeBg.setStyle(Paint.Style.STROKE);
        styleCtgFill = new Paint();
        styleCtgFill.setAntiAlias(true);
        styleCtgFill.setColor(colorCtg);
        styleCtgFill.setStyle(Paint.Style.FILL);
        styleCtgValue = new Paint();
        styleCtgValue.setAntiAlias(true);
        styleCtgValue.setColor(colorCtg);
        styleCtgValue.setStyle(Paint.Style.FILL);
        styleCtgValue.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        styleCtgValue.setTextAlign(Paint.Align.CENTER);
        styleSecValue = new Paint();
        styleSecValue.setAntiAlias(true);
        styleSecValue.setColor(colorSec);
        styleSecValue.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        styleSecValue.setTextAlign(Paint.Align.CENTER);
        styleCosecValue = new Paint();
        styleCosecValue.setAntiAlias(true);
        styleCosecValue.setColor(colorCosec);
        styleCosecValue.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        styleCosecValue.setTextAlign(Paint.Align.CENTER);
        styleArcStroke = new Paint();
        styleArcStroke.setAntiAlias(true);
        styleArcStroke.setColor(colorAlpha);
        styleArcStroke.setStyle(Paint.Style.STROKE);
        styleArcValue = new Paint();
        styleArcValue.setAntiAlias(true);
        styleArcValue.setColor(colorAlpha);
        styleArcValue.setStyle(Paint.Style.FILL);
        styleArcValue.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleArcValue.setTextAlign(Paint.Align.CENTER);
        styleArcLabelValue = new Paint();
        styleArcLabelValue.setAntiAlias(true);
        styleArcLabelValue.setColor(colorAlpha);
        styleArcLabelValue.setStyle(Paint.Style.FILL);
        styleArcLabelValue.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleArcLabelValue.setTextAlign(Paint.Align.LEFT);
        stylePointTargetFill = new Paint();
        stylePointTargetFill.setColor(colorAlpha);
        stylePointTargetFill.setAntiAlias(true);
        stylePointTargetFill.setStyle(Paint.Style.FILL);
        stylePointTargetStroke = new Paint();
        stylePointTargetStroke.setColor(colorPointTarget);
        stylePointTargetStroke.setAntiAlias(true);
        stylePointTargetStroke.setStyle(Paint.Style.STROKE);
        styleCenterPoint = new Paint();
        styleCenterPoint.setColor(colorCenterPoint);
        styleCenterPoint.setAntiAlias(true);
        styleCenterPoint.setStyle(Paint.Style.FILL);
        styleArcLabel = new Paint();
        styleArcLabel.setColor(colorAlpha);
        styleArcLabel.setAntiAlias(true);
        styleArcLabel.setStyle(Paint.Style.STROKE);
        styleHypotenuse = new Paint();
        styleHypotenuse.setColor(colorPointTarget);
        styleHypotenuse.setAntiAlias(true);
        styleHypotenuse.setStyle(Paint.Style.STROKE);
        styleSecAxisName = new Paint();
        styleSecAxisName.setAntiAlias(true);
        styleSecAxisName.setColor(colorSec);
        styleSecAxisName.setStyle(Paint.Style.FILL);
        styleSecAxisName.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleSecAxisName.setTextAlign(Paint.Align.LEFT);
        styleCosecAxisName = new Paint();
        styleCosecAxisName.setAntiAlias(true);
        styleCosecAxisName.setColor(colorCosec);
        styleCosecAxisName.setStyle(Paint.Style.FILL);
        styleCosecAxisName.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        styleCosecAxisName.setTextAlign(Paint.Align.LEFT);
    }

    public void setup(Canvas canvas) {
        // Preferences are opened here. onTouchEvent writes to them on a button release.
        sPref = context.getSharedPreferences("sPref", Context.MODE_PRIVATE);
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                // With a radius other than 1, each function name gets an R and a middle dot in the
                // hypotenuse color, which marks the values as scaled.
                String s;
                if (Common.radius == 1) s = "";
                else
                    s = "<font color='" + colorHypotenuse + "'>R</font><font color='" + colorNormalText + "'>\u00b7" +
                            "</font>";
                ((TextView) ((View) getParent()).findViewById(R.id.functionNames1)).setText(Html.fromHtml(
                        s + fontSin + "SIN" + nl +
                                s + fontCos + "COS" + nl +
                                s + fontTg + "TG" + nl +
                                s + fontCtg + "CTG" + closeFontTag));
                ((TextView) ((View) getParent()).findViewById(R.id.functionNames2)).setText(Html.fromHtml(
                        s + fontSec + "SEC" + nl +
                                s + fontCosec + "COSEC" + nl +
                                fontTriangleSquare + "S\u25b2" + nl +
                                fontAlpha + alphaSymbol + closeFontTag));

                ((TextView) ((View) getParent()).findViewById(R.id.values3)).setText("" + Common.radius);
            }
        });
        // The values block is shown or hidden through a posted runnable, while its current
        // laid-out width and height are read here directly and reserved from the drawing area.
        // When values are off, no space is reserved.
        final View v = ((View) getParent()).findViewById(R.id.valuesBlocks);
        if (Common.showValues) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    v.setVisibility(View.VISIBLE);
                }
            });
            valuesBlockWidth = v.getWidth();
            valuesBlockHeight = v.getHeight();
        } else {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    v.setVisibility(View.GONE);
                }
            });
            valuesBlockWidth = 0;
            valuesBlockHeight = 0;
        }
        // The exact-value columns are hidden while more digits are shown, because drawing then
        // stops updating them.
        if (Common.showMoreDigits) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((View) getParent()).findViewById(R.id.precValues1).setVisibility(View.INVISIBLE);
                    ((View) getParent()).findViewById(R.id.precValues2).setVisibility(View.INVISIBLE);
                }
            });
        } else {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((View) getParent()).findViewById(R.id.precValues1).setVisibility(View.VISIBLE);
                    ((View) getParent()).findViewById(R.id.precValues2).setVisibility(View.VISIBLE);
                }
            });
        }
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();
        // In portrait the values block takes a strip along the top and the circle is centered in
        // the rest; in landscape the strip is on the left. Example: a 1080x1920 canvas with a 400
        // px block gives centerX 540, centerY (1920+400)/2 = 1160, and an area of 1080x1520.
        if (canvasWidth <= canvasHeight) {
            // The integer division happens before the float assignment, so an odd size loses half
            // a pixel.
            centerX = canvasWidth / 2;
            centerY = (canvasHeight + valuesBlockHeight) / 2;
            areaWidth = canvasWidth;
            areaHeight = canvasHeight - valuesBlockHeight;
        } else {
            centerX = (canvasWidth + valuesBlockWidth) / 2;
            centerY = canvasHeight / 2;
            areaWidth = canvasWidth - valuesBlockWidth;
            areaHeight = canvasHeight;
        }

        // The circle fits the smaller side of the area. For a 1080x1520 area, maxRadius is 540 and
        // radiusCircle is 410.4, which leaves room for labels and for the tg and ctg axes that
        // reach 1.2 radii.
        maxRadius = areaWidth > areaHeight ? areaHeight / 2 : areaWidth / 2;
        radiusCircle = maxRadius * 0.76f;
        radiusCircleLabelImages = radiusCircle * 0.95f;
        radiusCircleLabelTexts = radiusCircle * 1.05f;

        widthOfStrokeRadius = radiusCircle * 0.05f;
        widthOfStrokeAxises = radiusCircle * 0.01f;
        widthProjectionStroke = radiusCircle * 0.015f;
        widthProjectionStrokeBg = widthProjectionStroke / 2;
        widthProjectionLinesStroke = radiusCircle * 0.005f;
        widthArcStroke = radiusCircle * 0.03f;
        widthPointTargetStroke = radiusCircle * 0.01f;
        quadrantTextXY = radiusCircle * 0.4f;

        // The grid lines at plus and minus 1 and 2 units span four units, which is two radii in
        // total and fits the area's shorter side. widthAngleFactor turns a horizontal pixel
        // distance into radians, with the whole width spanning one turn; 1080 px gives about
        // 0.0058 rad per pixel.
        cartesianUnit = radiusCircle / 2;
        widthAngleFactor = TWO_PI / areaWidth;

        // Font sizes derive from one eleventh of maxRadius, truncated to whole pixels. Example:
        // 540/11 = 49, so quadrant numerals are 98, values 44, axis names 39, axis numbers 29, arc
        // text 34, and the enlarged arc offset 47.
        int fontSizeBase = (int) maxRadius / 11;
        fontSizeQuadrant = fontSizeBase * 2;
        fontSizeValues = (int) (fontSizeBase * 0.9);
        fontSizeAxisNames = (int) (fontSizeBase * 0.8);
        fontSizeAxisValues = (int) (fontSizeBase * 0.6);
        fontSizeArcValue = (int) (fontSizeBase * 0.7);
        fontSizeArcValue1_4 = (int) (fontSizeArcValue * 1.4);

        sizeSinCosAxis = radiusCircle * 1.08f;
        sizeTgCtgAxis = radiusCircle * 1.2f;
        angleLableSize = radiusCircle / 5;
        angleLableSizeHalf = angleLableSize / 2;
        angleLableSize0_9 = angleLableSize * 0.9f;
        controlPointSize = radiusCircle / 10.0f;
        pointSize = radiusCircle / 40.0f;
        centerPointSize = radiusCircle / 60.0f;
        secCosecCornerSize = radiusCircle / 20;
        sinLableY = -radiusCircle * 1.19f;
        cosLableX = radiusCircle * 1.1f;
        tgLableY = -radiusCircle * 1.2f;
        secCosecValueMargin = radiusCircle / 25;

        radiusCircleBut = radiusCircle * 0.17f;
        radiusCircle0_85 = radiusCircle * 0.85f;
        radiusCircle0_9 = radiusCircle * 0.9f;
        radiusCircle1_03 = radiusCircle * 1.03f;
        radiusCircle1_061 = radiusCircle * 1.061f;
        radiusCircle1_2 = radiusCircle * 1.2f;
        radiusCircle1_3 = radiusCircle * 1.3f;

        // Label images use a 3:4 box computed in integer steps. For radiusCircle 410.4 the width
        // is 41 and the height is 41/3*4 = 52.
        circleLabelImagesWidth = (int) radiusCircle / 10;
        circleLabelImagesHeight = circleLabelImagesWidth / 3 * 4;

        styleCircle.setStrokeWidth(widthOfStrokeRadius);

        styleCircleText.setTextSize(fontSizeAxisValues);
        Rect boundsCircleText = new Rect();
        // Only the digit 0 is measured. Its negative top serves below as a digit height when
        // offsetting labels.
        styleCircleText.getTextBounds("0", 0, 1, boundsCircleText);

        styleCartesianXAxisText.setTextSize(fontSizeAxisValues);
        // quadrant text
        styleQuadrantText.setTextSize(fontSizeQuadrant);
        boundsQuadrantText = new Rect();
        styleQuadrantText.getTextBounds("0", 0, 1, boundsQuadrantText);
        // Half the digit height is added to the baseline so the numerals sit vertically centered
        // on their anchor.
        quadrantTextHalfHeight = -boundsQuadrantText.top / 2;
        styleCenterButtonStroke.setStrokeWidth(widthOfStrokeAxises);
        // cos and sin radiuses
        styleSinAxis.setStrokeWidth(widthOfStrokeAxises);
        styleCosAxis.setStrokeWidth(widthOfStrokeAxises);
        styleTgAxis.setStrokeWidth(widthOfStrokeAxises);
        styleCtgAxis.setStrokeWidth(widthOfStrokeAxises);
        // cos and sin axises labels
        styleSinLabels.setTextSize(fontSizeAxisValues);
        boundsLabelsText = new Rect();
        styleSinLabels.getTextBounds("0", 0, 1, boundsLabelsText);
        labelsTextHeight = -boundsLabelsText.top;
        // sec and cosec each use two text lines. In the upper half these sit 3 and 1 line heights
        // above the anchor; in the lower half, 2 and 4 below it.
        secCosecLine1Q12Margin = -labelsTextHeight * 3;
        secCosecLine2Q12Margin = -labelsTextHeight;
        secCosecLine1Q34Margin = labelsTextHeight * 2;
        secCosecLine2Q34Margin = labelsTextHeight * 4;

        styleCosLabels.setTextSize(fontSizeAxisValues);
        styleCtgLabels.setTextSize(fontSizeAxisValues);
        styleTgLabels.setTextSize(fontSizeAxisValues);
        // cos and sin axises names
        styleSinAxisName.setTextSize(fontSizeAxisNames);
        styleCosAxisName.setTextSize(fontSizeAxisNames);
        boundsCosAxisNameText = new Rect();
        styleCosAxisName.getTextBounds("0", 0, 1, boundsCosAxisNameText);
        axisNameTextHeight = -boundsCosAxisNameText.top;
        axisNameTextHalfHeight = axisNameTextHeight / 2;

        styleTgAxisName.setTextSize(fontSizeAxisNames);
        styleCtgAxisName.setTextSize(fontSizeAxisNames);
        // projection lines
        styleCosecStroke.setStrokeWidth(widthProjectionStroke);
        styleSecStroke.setStrokeWidth(widthProjectionStroke);
        styleSecStrokeBg.setStrokeWidth(widthProjectionStrokeBg);
        styleProjectionLines.setStrokeWidth(widthProjectionLinesStroke);
        styleSinStroke.setStrokeWidth(widthProjectionStroke);
        styleSinStrokeBg.setStrokeWidth(widthProjectionStrokeBg);
        styleSinValue.setTextSize(fontSizeValues);
        styleCosStroke.setStrokeWidth(widthProjectionStroke);
        styleCosStrokeBg.setStrokeWidth(widthProjectionStrokeBg);
        styleCosValue.setTextSize(fontSizeValues);
        styleTgStroke.setStrokeWidth(widthProjectionStroke);
        styleTgStrokeBg.setStrokeWidth(widthProjectionStrokeBg);
        styleTgValue.setTextSize(fontSizeValues);
        styleTgValue2.setTextSize(fontSizeValues);
        styleCtgStroke.setStrokeWidth(widthProjectionStroke);
        styleCtgStrokeBg.setStrokeWidth(widthProjectionStrokeBg);
        styleCtgValue.setTextSize(fontSizeValues);
        styleSecValue.setTextSize(fontSizeAxisNames);
        styleCosecValue.setTextSize(fontSizeAxisNames);

        boundsValues = new Rect();
        styleCtgValue.getTextBounds("0", 0, 1, boundsValues);
        valuesHalfHeight = -boundsValues.top / 2;
        valuesHeight = -boundsValues.top;

        styleArcStroke.setStrokeWidth(widthArcStroke);
        styleArcValue.setTextSize(fontSizeArcValue);
        styleArcLabelValue.setTextSize(fontSizeArcValue);
        stylePointTargetStroke.setStrokeWidth(widthPointTargetStroke);
        styleArcLabel.setStrokeWidth(widthArcStroke);
        styleHypotenuse.setStrokeWidth(widthPointTargetStroke);

        styleSecAxisName.setTextSize(fontSizeAxisNames);
        styleCosecAxisName.setTextSize(fontSizeAxisNames);

        // The background image is decoded on every setup and drawn into both cached backgrounds.
        Bitmap bg = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg6);
        float rectW, rectH;
        // scale the 16:9 background to cover the canvas
        if ((float) canvasWidth / canvasHeight >= 1.778) {
            rectW = canvasWidth;
            rectH = canvasWidth / 1.778f;
        } else {
            rectH = canvasHeight;
            rectW = canvasHeight * 1.778f;
        }
        Rect rect = new Rect(0, 0, (int) rectW, (int) rectH);
        // Both caches are full-canvas ARGB_8888 bitmaps. drawing copies them at -centerX, -centerY
        // after moving to the center, which puts their top-left back on the canvas corner.
        polarBackgroundBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        polarBackgroundCanvas = new Canvas(polarBackgroundBitmap);
        if (Common.showBackgroundImage) polarBackgroundCanvas.drawBitmap(bg, null, rect, null);
        // From here on, this canvas has its origin at the circle center, with y growing downward.
        polarBackgroundCanvas.translate(centerX, centerY);
        polarBackgroundCanvas.drawCircle(0, 0, radiusCircle, styleCircle);

        // Quadrant numerals sit at 0.4 radii along both axes, one per quadrant, counted
        // counterclockwise from the upper right.
        polarBackgroundCanvas.drawText("I", quadrantTextXY, -quadrantTextXY + quadrantTextHalfHeight, styleQuadrantText);
        polarBackgroundCanvas.drawText("II", -quadrantTextXY, -quadrantTextXY + quadrantTextHalfHeight, styleQuadrantText);
        polarBackgroundCanvas.drawText("III", -quadrantTextXY, quadrantTextXY + quadrantTextHalfHeight, styleQuadrantText);
        polarBackgroundCanvas.drawText("IV", quadrantTextXY, quadrantTextXY + quadrantTextHalfHeight, styleQuadrantText);

        // r1 extends from the anchor downward and r2 upward, so an image drawn after an extra half
        // turn still lands on the inner side of the circle.
        Rect r1 = new Rect(-circleLabelImagesWidth / 2, 0, circleLabelImagesWidth / 2, circleLabelImagesHeight);
        Rect r2 = new Rect(-circleLabelImagesWidth / 2, -circleLabelImagesHeight, circleLabelImagesWidth / 2, 0);

        if (Common.showLabels) {
            // For each angle, the canvas turns by 90 minus the angle (positive rotation is
            // clockwise on screen), so its up direction points at that angle; tick, image and text
            // are then drawn by moving up. At 30 degrees the turn is 60, pointing toward the upper
            // right. Every move and turn is undone in reverse order, so each pass leaves the
            // canvas as it found it.
            for (int i = 0; i < anglesRadianLength; i++) {
                polarBackgroundCanvas.rotate(-anglesDegree[i] + 90);
                polarBackgroundCanvas.translate(0, -radiusCircle);
                polarBackgroundCanvas.drawRect(-2, -widthOfStrokeRadius / 2, 2, widthOfStrokeRadius / 2, p);
                polarBackgroundCanvas.translate(0, radiusCircle);
                // draw mini images
                polarBackgroundCanvas.translate(0, -radiusCircleLabelImages);
                // Below the horizontal axis the rotated frame would draw upside down. The frame
                // turns another half turn and draws with r2, on the opposite side of the anchor.
                if (Math.sin(anglesRadian[i]) > 0)
                    polarBackgroundCanvas.drawBitmap(imgRads[i], null, r1, p);
                else {
                    polarBackgroundCanvas.rotate(180);
                    polarBackgroundCanvas.drawBitmap(imgRads[i], null, r2, p);
                    polarBackgroundCanvas.rotate(-180);
                }
                polarBackgroundCanvas.translate(0, radiusCircleLabelImages);
                // draw texts
                polarBackgroundCanvas.translate(0, -radiusCircleLabelTexts);
                if (Math.sin(anglesRadian[i]) > 0)
                    polarBackgroundCanvas.drawText(anglesDegree[i] + "\u00B0", 0, 0, styleCircleText);
                else {
                    polarBackgroundCanvas.rotate(180);
                    polarBackgroundCanvas.drawText(anglesDegree[i] + "\u00B0", 0, -boundsCircleText.top, styleCircleText);
                    polarBackgroundCanvas.rotate(-180);
                }
                polarBackgroundCanvas.translate(0, radiusCircleLabelTexts);
                polarBackgroundCanvas.rotate(anglesDegree[i] - 90);
            }
            // The four axis ticks use the same move-and-turn pattern, in the order top, right,
            // bottom, left. They are twice as wide as the other ticks, and each rotation is
            // reversed before the next.
            polarBackgroundCanvas.rotate(0);
            polarBackgroundCanvas.translate(0, -radiusCircle);
            polarBackgroundCanvas.drawRect(-4, -widthOfStrokeRadius / 2, 4, widthOfStrokeRadius / 2, p);
            polarBackgroundCanvas.translate(0, radiusCircle);
            polarBackgroundCanvas.rotate(0);
            polarBackgroundCanvas.rotate(90);
            polarBackgroundCanvas.translate(0, -radiusCircle);
            polarBackgroundCanvas.drawRect(-4, -widthOfStrokeRadius / 2, 4, widthOfStrokeRadius / 2, p);
            polarBackgroundCanvas.translate(0, radiusCircle);
            polarBackgroundCanvas.rotate(-90);
            polarBackgroundCanvas.rotate(180);
            polarBackgroundCanvas.translate(0, -radiusCircle);
            polarBackgroundCanvas.drawRect(-4, -widthOfStrokeRadius / 2, 4, widthOfStrokeRadius / 2, p);
            polarBackgroundCanvas.translate(0, radiusCircle);
            polarBackgroundCanvas.rotate(-180);
            polarBackgroundCanvas.rotate(-90);
            polarBackgroundCanvas.translate(0, -radiusCircle);
            polarBackgroundCanvas.drawRect(-4, -widthOfStrokeRadius / 2, 4, widthOfStrokeRadius / 2, p);
            polarBackgroundCanvas.translate(0, radiusCircle);
            polarBackgroundCanvas.rotate(90);
            // Axis degree texts are placed with offsets from the axis ends, in stroke-width units,
            // without any rotation.
            polarBackgroundCanvas.drawText("90\u00B0", -widthOfStrokeRadius, -radiusCircle + boundsCircleText.top, styleCircleText);
            polarBackgroundCanvas.drawText("0\u00B0", radiusCircle + widthOfStrokeRadius * 1.3f, -boundsCircleText.top + widthOfStrokeRadius * 0.8f, styleCircleText);
            polarBackgroundCanvas.drawText("180\u00B0", -radiusCircle - widthOfStrokeRadius * 2, -boundsCircleText.top + widthOfStrokeRadius * 0.8f, styleCircleText);
            polarBackgroundCanvas.drawText("270\u00B0", -widthOfStrokeRadius * 1.6f, radiusCircle - boundsCircleText.top + widthOfStrokeRadius, styleCircleText);

            // The three axis images are placed just inside the top, left and bottom of the circle.
            // Each translate is undone immediately, so the origin stays at the center.
            polarBackgroundCanvas.translate(-widthOfStrokeRadius, -radiusCircleLabelImages);
            polarBackgroundCanvas.drawBitmap(imgRadsOrto[0], null, r1, p);
            polarBackgroundCanvas.translate(widthOfStrokeRadius, radiusCircleLabelImages);
            polarBackgroundCanvas.translate(-radiusCircleLabelImages + widthOfStrokeRadius * 0.5f, 0);
            polarBackgroundCanvas.drawBitmap(imgRadsOrto[1], null, r1, p);
            polarBackgroundCanvas.translate(radiusCircleLabelImages - widthOfStrokeRadius * 0.5f, 0);
            polarBackgroundCanvas.translate(-widthOfStrokeRadius * 1.5f, radiusCircleLabelImages);
            polarBackgroundCanvas.drawBitmap(imgRadsOrto[2], null, r2, p);
            polarBackgroundCanvas.translate(widthOfStrokeRadius * 1.5f, -radiusCircleLabelImages);
            //sin label
            polarBackgroundCanvas.drawText("1", 2, -radiusCircle + labelsTextHeight + widthOfStrokeRadius, styleSinLabels);
            polarBackgroundCanvas.drawText("-1", 2, radiusCircle - widthOfStrokeRadius, styleSinLabels);
            //cos label
            polarBackgroundCanvas.drawText("1", radiusCircle - widthOfStrokeRadius - 2, -3, styleCosLabels);
            polarBackgroundCanvas.drawText("-1", -radiusCircle + widthOfStrokeRadius + 2, -3, styleCosLabels);
            //ctg label
            polarBackgroundCanvas.drawText("0", widthOfStrokeRadius, -radiusCircle - widthOfStrokeRadius, styleCtgLabels);
            polarBackgroundCanvas.drawText("-1", -radiusCircle, -radiusCircle - widthOfStrokeRadius, styleCtgLabels);
            polarBackgroundCanvas.drawText("1", radiusCircle - 2, -radiusCircle - 2, styleCtgLabels);
            //tg label
            polarBackgroundCanvas.drawText("0", radiusCircle + widthOfStrokeRadius / 2 + 2, -3, styleTgLabels);
            polarBackgroundCanvas.drawText("-1", radiusCircle + widthOfStrokeRadius / 2 + 2, radiusCircle, styleTgLabels);
            polarBackgroundCanvas.drawText("1", radiusCircle + 2, -radiusCircle - 2, styleTgLabels);
        }
        // The Cartesian background maps the full area width to one turn, with 0 at the left edge
        // and 360 degrees at the right. The horizontal axis runs through the center.
        cartesianBackgroundBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        cartesianBackgroundCanvas = new Canvas(cartesianBackgroundBitmap);
        if (Common.showBackgroundImage) cartesianBackgroundCanvas.drawBitmap(bg, null, rect, null);

        cartesianBackgroundCanvas.translate(centerX, centerY);
        cartesianBackgroundCanvas.drawLine(-areaWidth / 2, 0, areaWidth / 2, 0, styleCircle);
        // The vertical line at the left edge marks the position of angle 0.
        cartesianBackgroundCanvas.drawLine(-areaWidth / 2, -areaHeight / 2, -areaWidth / 2, areaHeight / 2, styleHypotenuse);

        // One quadrant numeral in the upper part of each quarter of the width.
        cartesianBackgroundCanvas.drawText("I", -areaWidth * 3 / 8, -areaHeight / 2.5f, styleQuadrantText);
        cartesianBackgroundCanvas.drawText("II", -areaWidth / 8, -areaHeight / 2.5f, styleQuadrantText);
        cartesianBackgroundCanvas.drawText("III", areaWidth / 8, -areaHeight / 2.5f, styleQuadrantText);
        cartesianBackgroundCanvas.drawText("IV", areaWidth * 3 / 8, -areaHeight / 2.5f, styleQuadrantText);
        // Y axises
        cartesianBackgroundCanvas.drawLine(-areaWidth / 4, -areaHeight / 2, -areaWidth / 4, areaHeight / 2, styleProjectionLines);
        cartesianBackgroundCanvas.drawLine(0, -areaHeight / 2, 0, areaHeight / 2, styleProjectionLines);
        cartesianBackgroundCanvas.drawLine(areaWidth / 4, -areaHeight / 2, areaWidth / 4, areaHeight / 2, styleProjectionLines);
        // X axises
        if (Common.showLabels) {
            // Horizontal grid lines at plus and minus 1 and 2 units, labeled just left of the area
            // edge. Screen y is inverted, so +1 is drawn at -cartesianUnit.
            cartesianBackgroundCanvas.drawLine(-areaWidth / 2, cartesianUnit, areaWidth / 2, cartesianUnit, styleProjectionLines);
            cartesianBackgroundCanvas.drawLine(-areaWidth / 2, 2 * cartesianUnit, areaWidth / 2, 2 * cartesianUnit, styleProjectionLines);
            cartesianBackgroundCanvas.drawLine(-areaWidth / 2, -cartesianUnit, areaWidth / 2, -cartesianUnit, styleProjectionLines);
            cartesianBackgroundCanvas.drawLine(-areaWidth / 2, -2 * cartesianUnit, areaWidth / 2, -2 * cartesianUnit, styleProjectionLines);
            cartesianBackgroundCanvas.drawText("-1", -areaWidth / 2 - boundsCircleText.top * 2, cartesianUnit + boundsCircleText.top, styleCartesianXAxisText);
            cartesianBackgroundCanvas.drawText("-2", -areaWidth / 2 - boundsCircleText.top * 2, 2 * cartesianUnit + boundsCircleText.top, styleCartesianXAxisText);
            cartesianBackgroundCanvas.drawText("1", -areaWidth / 2 - boundsCircleText.top * 2, -cartesianUnit + boundsCircleText.top, styleCartesianXAxisText);
            cartesianBackgroundCanvas.drawText("2", -areaWidth / 2 - boundsCircleText.top * 2, -2 * cartesianUnit + boundsCircleText.top, styleCartesianXAxisText);
            cartesianBackgroundCanvas.drawText("0", -areaWidth / 2 - boundsCircleText.top * 2, boundsCircleText.top * -2, styleCartesianXAxisText);
            float x;
            for (int i = 0; i < anglesRadian.length; i++) {
                // An angle's horizontal position is its fraction of a turn times the width,
                // shifted so that 0 falls on the left edge. With a 1080 wide area, 30 degrees
                // gives 1080/(2*pi)*0.5236 - 540 = -450.
                x = areaWidth / TWO_PI * anglesRadian[i] - areaWidth / 2;
                cartesianBackgroundCanvas.drawRect(x - 2, -widthOfStrokeRadius / 2, x + 2, widthOfStrokeRadius / 2, p);
                cartesianBackgroundCanvas.translate(x, 0);
                // The degree text is turned a quarter turn counterclockwise so it reads upward
                // next to the tick. The image is drawn above the axis, 1.5 image heights up.
                cartesianBackgroundCanvas.rotate(-90);
                cartesianBackgroundCanvas.drawText(anglesDegree[i] + "\u00B0", boundsCircleText.top, -boundsCircleText.top / 2, styleCartesianXAxisText);
                cartesianBackgroundCanvas.rotate(90);
                cartesianBackgroundCanvas.translate(-x, 0);
                cartesianBackgroundCanvas.translate(x, -r1.height() * 1.5f);
                cartesianBackgroundCanvas.drawBitmap(imgRads[i], null, r1, p);
                cartesianBackgroundCanvas.translate(-x, r1.height() * 1.5f);
            }
            // 90, 180 and 270 degrees get the same tick, rotated text and axis image, at fixed
            // quarter positions of the width.
            x = areaWidth / 4 - areaWidth / 2;
            cartesianBackgroundCanvas.drawRect(x - 2, -widthOfStrokeRadius / 2, x + 2, widthOfStrokeRadius / 2, p);
            cartesianBackgroundCanvas.translate(x, 0);
            cartesianBackgroundCanvas.rotate(-90);
            cartesianBackgroundCanvas.drawText("90\u00B0", boundsCircleText.top, -boundsCircleText.top / 2, styleCartesianXAxisText);
            cartesianBackgroundCanvas.rotate(90);
            cartesianBackgroundCanvas.translate(-x, 0);
            cartesianBackgroundCanvas.translate(x, -r1.height() * 1.5f);
            cartesianBackgroundCanvas.drawBitmap(imgRadsOrto[0], null, r1, p);
            cartesianBackgroundCanvas.translate(-x, r1.height() * 1.5f);

            x = 0;
            cartesianBackgroundCanvas.drawRect(x - 2, -widthOfStrokeRadius / 2, x + 2, widthOfStrokeRadius / 2, p);
            cartesianBackgroundCanvas.translate(x, 0);
            cartesianBackgroundCanvas.rotate(-90);
            cartesianBackgroundCanvas.drawText("180\u00B0", boundsCircleText.top, -boundsCircleText.top / 2, styleCartesianXAxisText);
            cartesianBackgroundCanvas.rotate(90);
            cartesianBackgroundCanvas.translate(-x, 0);
            cartesianBackgroundCanvas.translate(x, -r1.height() * 1.5f);
            cartesianBackgroundCanvas.drawBitmap(imgRadsOrto[1], null, r1, p);
            cartesianBackgroundCanvas.translate(-x, r1.height() * 1.5f);

            x = areaWidth * 3 / 4 - areaWidth / 2;
            cartesianBackgroundCanvas.drawRect(x - 2, -widthOfStrokeRadius / 2, x + 2, widthOfStrokeRadius / 2, p);
            cartesianBackgroundCanvas.translate(x, 0);
            cartesianBackgroundCanvas.rotate(-90);
            cartesianBackgroundCanvas.drawText("270\u00B0", boundsCircleText.top, -boundsCircleText.top / 2, styleCartesianXAxisText);
            cartesianBackgroundCanvas.rotate(90);
            cartesianBackgroundCanvas.translate(-x, 0);
            cartesianBackgroundCanvas.translate(x, -r1.height() * 1.5f);
            cartesianBackgroundCanvas.drawBitmap(imgRadsOrto[2], null, r1, p);
            cartesianBackgroundCanvas.translate(-x, r1.height() * 1.5f);
        }

        // The curves are sampled at 72 points across the width, one every 5 degrees, and joined
        // with straight segments. Each sample uses the angle minus pi. sin, cos, sec and cosec
        // change sign under that shift, which turns screen-down y into upward values without
        // negating; tg and ctg repeat every pi, so they are negated explicitly. drawing applies
        // matching signs to its moving dots.
        final int steps = 72;
        float xThis, yThis, xNext, yNext, angThis, angNext;
        // Float division, so the 72 segments cover the whole width even when it is not a multiple
        // of 72; 1080 px gives 15 px per segment.
        final float step = (float) areaWidth / steps;

        for (int i = 0; i < steps; i++) {
            xThis = step * i - areaWidth / 2;
            xNext = step * (i + 1) - areaWidth / 2;
            // At i = 0 the sample angle is -pi, at the left edge, and at i = 72 it would be pi, at
            // the right edge.
            angThis = TWO_PI * i / steps - PI;
            angNext = TWO_PI * (i + 1) / steps - PI;
            if (Common.showCosec) {
                yThis = 1f / (float) Math.sin(angThis) * cartesianUnit;
                yNext = 1f / (float) Math.sin(angNext) * cartesianUnit;
                cartesianBackgroundCanvas.drawLine(xThis, yThis, xNext, yNext, styleCosecStroke);
            }
            if (Common.showSec) {
                yThis = 1f / (float) Math.cos(angThis) * cartesianUnit;
                yNext = 1f / (float) Math.cos(angNext) * cartesianUnit;
                cartesianBackgroundCanvas.drawLine(xThis, yThis, xNext, yNext, styleSecStroke);
            }
            if (Common.showCtg) {
                yThis = 1f / (float) Math.tan(angThis) * cartesianUnit;
                yNext = 1f / (float) Math.tan(angNext) * cartesianUnit;
                cartesianBackgroundCanvas.drawLine(xThis, -yThis, xNext, -yNext, styleCtgStroke);
            }
            if (Common.showTg) {
                yThis = (float) Math.tan(angThis) * cartesianUnit;
                yNext = (float) Math.tan(angNext) * cartesianUnit;
                cartesianBackgroundCanvas.drawLine(xThis, -yThis, xNext, -yNext, styleTgStroke);
            }
            if (Common.showCos) {
                yThis = (float) Math.cos(angThis) * cartesianUnit;
                yNext = (float) Math.cos(angNext) * cartesianUnit;
                cartesianBackgroundCanvas.drawLine(xThis, yThis, xNext, yNext, styleCosStroke);
            }
            if (Common.showSin) {
                yThis = (float) Math.sin(angThis) * cartesianUnit;
                yNext = (float) Math.sin(angNext) * cartesianUnit;
                cartesianBackgroundCanvas.drawLine(xThis, yThis, xNext, yNext, styleSinStroke);
            }
        }

        // The point coordinates are scaled by radiusCircle or cartesianUnit, so they are
        // recomputed with the new geometry and mode.
        Common.changeAngle = true;
        // Cleared last, after every size field and both bitmaps are in place.
        nosetup = false;
    }

    // draws one frame for the current mode and pushes the values to the text views
    public void drawing(Canvas canvas) {
        // With a background image, the cached bitmap already covers the whole canvas, so the clear
        // color is needed only without one.
        if (!Common.showBackgroundImage)
            canvas.drawColor(colorBg);//The whole canvas is filled with color
        // Everything below is drawn relative to the circle center, which is also the Cartesian
        // origin, until the matching translate back after the mode blocks.
        canvas.translate(centerX, centerY);
        if (mode == MODE_POLAR_PROJECTIONS || mode == MODE_POLAR_TANGENTES) {
            // Copies the cached polar background. The negative offset cancels the translate, so
            // the bitmap's top-left meets the canvas corner.
            canvas.drawBitmap(polarBackgroundBitmap, -centerX, -centerY, p);
            // The center button takes the pressed color while a touch that started on it is still
            // down.
            if (Common.enterAngleButtonPressed)
                canvas.drawCircle(0, 0, radiusCircleBut, styleCenterButtonPressed);
            else canvas.drawCircle(0, 0, radiusCircleBut, styleCenterButtonFill);
            canvas.drawCircle(0, 0, radiusCircleBut, styleCenterButtonStroke);

            // Full sin and cos axes through the center, extending 8 percent past the circle.
            canvas.drawLine(0, -sizeSinCosAxis, 0, sizeSinCosAxis, styleSinAxis);
            canvas.drawLine(-sizeSinCosAxis, 0, sizeSinCosAxis, 0, styleCosAxis);
            // base triangle
            pathCircle.reset();
            pathCircle.lineTo(pointX, pointY);
            pathCircle.lineTo(pointX, 0);
            pathCircle.lineTo(0, 0);
            pathCircle.close();
            canvas.drawPath(pathCircle, styleBaseTriangle);

            // cos and sin projection lines
            if (Common.showCos)
                canvas.drawLine(pointX, pointY, pointX, 0, styleProjectionLines);
            if (Common.showSin)
                canvas.drawLine(pointX, pointY, 0, pointY, styleProjectionLines);
            // Cos and Sin lines
            if (Common.showCos) {
                canvas.drawLine(0, 0, pointX, 0, styleCosStroke);
                canvas.drawCircle(pointX, 0, pointSize, styleCosFill);
            }
            if (Common.showSin) {
                canvas.drawLine(0, 0, 0, pointY, styleSinStroke);
                canvas.drawCircle(0, pointY, pointSize, styleSinFill);
            }
        }
        // Projections mode draws tg and ctg axes touching the circle at its right and top, the
        // radius line extended to them, sec and cosec brackets along the radius line, and the
        // value texts.
        if (mode == MODE_POLAR_PROJECTIONS) {
            //fixed axis
            canvas.drawLine(radiusCircle, -sizeTgCtgAxis, radiusCircle, sizeTgCtgAxis, styleTgAxis);// tg
            canvas.drawLine(-sizeTgCtgAxis, -radiusCircle, sizeTgCtgAxis, -radiusCircle, styleCtgAxis);// ctg
            //fixed axis names
            if (Common.showCtg)
                canvas.drawText(" ctg ", cosLableX, -radiusCircle + axisNameTextHeight, styleCtgAxisName);// ctg
            if (Common.showTg)
                canvas.drawText(" tg ", radiusCircle, sinLableY, styleTgAxisName);// tg
            if (Common.showCos)
                canvas.drawText("cos", cosLableX, axisNameTextHalfHeight, styleCosAxisName);// cos
            if (Common.showSin)
                canvas.drawText("sin", 0, sinLableY, styleSinAxisName);// sin
            // Sec and Cosec lines and labels
            if (Common.showCosec) {
                // Rotating by minus the angle lays the canvas x axis along the radius toward the
                // point. The cosec bracket then runs from 0 to cscL, the distance along the ray to
                // the ctg axis, radiusCircle/sin, and turns up at both ends.
                canvas.rotate(-angleDegree);
                canvas.drawLine(0, -marginSecCosec, cscL, -marginSecCosec, styleCosecStroke);// line
                canvas.drawLine(0, -marginSecCosec, 0, -secCosecCornerSize - marginSecCosec, styleCosecStroke);
                canvas.drawLine(cscL, -marginSecCosec, cscL, -secCosecCornerSize - marginSecCosec, styleCosecStroke);
                canvas.rotate(angleDegree);
            }
            if (Common.showSec) {
                // Same rotation for the sec bracket on the other side of the ray. Its length scL
                // is the distance to the tg axis, radiusCircle/cos.
                canvas.rotate(-angleDegree);
                canvas.drawLine(0, marginSecCosec, scL, marginSecCosec, styleSecStroke);// line
                canvas.drawLine(0, marginSecCosec, 0, marginSecCosec + secCosecCornerSize, styleSecStroke);
                canvas.drawLine(scL, marginSecCosec, scL, marginSecCosec + secCosecCornerSize, styleSecStroke); // sec
                canvas.rotate(angleDegree);
            }
            //values
            float cosValueTextX, sinValueTextY;
            // The value texts follow the projection points but are clamped to 0.85 and 0.9 radii,
            // so they stay inside the circle near the axes.
            if (Common.showCos) {
                cosValueTextX = pointX;
                if (cosValueTextX > radiusCircle0_85) cosValueTextX = radiusCircle0_85;
                if (cosValueTextX < -radiusCircle0_85) cosValueTextX = -radiusCircle0_85;
                canvas.drawText(cosSign + csnValText, cosValueTextX, valuesHalfHeight + valuesHeight, styleCosValue);
            }
            if (Common.showSin) {
                sinValueTextY = pointY;
                if (sinValueTextY > radiusCircle0_9) sinValueTextY = radiusCircle0_9;
                if (sinValueTextY < -radiusCircle0_9) sinValueTextY = -radiusCircle0_9;
                canvas.drawText(sinSign + snValText, -valuesHalfHeight, valuesHalfHeight + sinValueTextY, styleSinValue);
            }
            //projection to ctg and tg
            float ctgValueTextX, tgValueTextY;
            // This extends the radius line to the tg and ctg axes. Below 45 degrees the ctg hit is
            // farther than the tg hit, and from 45 to 90 the tg hit is farther, so one segment
            // from the center to the farther hit covers both. From 90 to 180 degrees the two hits
            // lie on opposite sides of the center, and the segment joins them. The ranges from 180
            // degrees on repeat the same choices, since the line through the center is the same.
            if (Common.showTg || Common.showCtg || Common.showSec || Common.showCosec) {
                if (angleRadian >= 0 && angleRadian < QUARTER_PI)
                    canvas.drawLine(0, 0, pointCtgX, -radiusCircle, styleProjectionLines);//ctg
                if (angleRadian >= QUARTER_PI && angleRadian < HALF_PI)
                    canvas.drawLine(0, 0, radiusCircle, pointTgY, styleProjectionLines);//tg
                if (angleRadian >= HALF_PI && angleRadian < PI)
                    canvas.drawLine(pointCtgX, -radiusCircle, radiusCircle, pointTgY, styleProjectionLines);
                if (angleRadian >= PI && angleRadian < PI + QUARTER_PI)
                    canvas.drawLine(0, 0, pointCtgX, -radiusCircle, styleProjectionLines);//ctg
                if (angleRadian >= PI + QUARTER_PI && angleRadian < PI + HALF_PI)
                    canvas.drawLine(0, 0, radiusCircle, pointTgY, styleProjectionLines);//tg
                if (angleRadian >= PI + HALF_PI && angleRadian < TWO_PI)
                    canvas.drawLine(pointCtgX, -radiusCircle, radiusCircle, pointTgY, styleProjectionLines);
            }
            //CTG ctg ctg
            if (Common.showCtg) {
                canvas.drawLine(0, -radiusCircle, pointCtgX, -radiusCircle, styleCtgStroke);//ctg
                canvas.drawCircle(pointCtgX, -radiusCircle, pointSize, styleCtgFill);
                ctgValueTextX = pointCtgX;
                // The ctg text is centered, so half its measured width keeps it within 1.3 radii
                // on either side. It is measured with the tg value paint, which has the same size
                // and typeface as the ctg one.
                float halfTextWidth = styleTgValue.measureText(ctgValTextShort) / 2;
                if (ctgValueTextX + halfTextWidth > radiusCircle1_3)
                    ctgValueTextX = radiusCircle1_3 - halfTextWidth;
                if (ctgValueTextX - halfTextWidth < -radiusCircle1_3)
                    ctgValueTextX = -radiusCircle1_3 + halfTextWidth;
                // Drawn just above the ctg axis, at 1.061 radii above the center.
                canvas.drawText(ctgSign + ctgValTextShort, ctgValueTextX, -radiusCircle1_061, styleCtgValue);
            }
            //TG tg tg
            if (Common.showTg) {
                canvas.drawLine(radiusCircle, 0, radiusCircle, pointTgY, styleTgStroke);//tg
                canvas.drawCircle(radiusCircle, pointTgY, pointSize, styleTgFill);
                tgValueTextY = pointTgY;
                if (tgValueTextY > radiusCircle1_2) tgValueTextY = radiusCircle1_2;
                // The tg text is clamped to 1.2 radii below the center and to the tg axis label
                // height above. ind has no finite position, so it goes to the top.
                if (tgValueTextY < tgLableY || "ind".equals(tgValTextShort)) tgValueTextY = tgLableY;
                canvas.drawText(tgSign + tgValTextShort, radiusCircle1_03, valuesHalfHeight + tgValueTextY, styleTgValue);
            }
            //labels for sec and cosec
            if (Common.showCosec) {
                // The sec and cosec labels hang at the control point pushed outward by 8 percent,
                // turned to lie perpendicular to the radius. In the lower half the opposite turn
                // and the lower-half margins keep the text upright. The cosec text ends just
                // before the anchor and the sec text starts just after it.
                canvas.translate(pointX1_1, pointY1_1);
                if (angleRadian >= PI && angleRadian < TWO_PI) {
                    canvas.rotate(-angleDegree - 90);
                    styleCosecAxisName.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText("cosec", secCosecValueMargin, secCosecLine1Q34Margin, styleCosecAxisName);
                    canvas.drawText(cscSign + cscValTextShort, secCosecValueMargin, secCosecLine2Q34Margin, styleCosecAxisName);
                    canvas.rotate(angleDegree + 90);
                } else {
                    canvas.rotate(-angleDegree + 90);
                    styleCosecAxisName.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText("cosec", -secCosecValueMargin, secCosecLine1Q12Margin, styleCosecAxisName);
                    canvas.drawText(cscSign + cscValTextShort, -secCosecValueMargin, secCosecLine2Q12Margin, styleCosecAxisName);
                    canvas.rotate(angleDegree - 90);
                }
                canvas.translate(-pointX1_1, -pointY1_1);
            }
            if (Common.showSec) {
                canvas.translate(pointX1_1, pointY1_1);
                if (angleRadian >= PI && angleRadian < TWO_PI) {
                    canvas.rotate(-angleDegree - 90);
                    styleSecAxisName.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText("sec", -secCosecValueMargin, secCosecLine1Q34Margin, styleSecAxisName);
                    canvas.drawText(scSign + scValTextShort, -secCosecValueMargin, secCosecLine2Q34Margin, styleSecAxisName);
                    canvas.rotate(angleDegree + 90);
                } else {
                    canvas.rotate(-angleDegree + 90);
                    styleSecAxisName.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText("sec", secCosecValueMargin, secCosecLine1Q12Margin, styleSecAxisName);
                    canvas.drawText(scSign + scValTextShort, secCosecValueMargin, secCosecLine2Q12Margin, styleSecAxisName);
                    canvas.rotate(angleDegree - 90);
                }
                canvas.translate(-pointX1_1, -pointY1_1);
            }
        }
        // The tangent line at the point meets the horizontal axis at scL and the vertical axis at
        // -cscL. Tangent mode draws sec and cosec along the axes up to those hits, and tg and ctg
        // as the two pieces of the tangent line running from the point to each hit.
        if (mode == MODE_POLAR_TANGENTES) {
            //sec sec sec projection line
            if (!Common.showSec)
                canvas.drawLine(0, 0, scL, 0, styleProjectionLines);
            if (!Common.showCosec)
                canvas.drawLine(0, 0, 0, -cscL, styleProjectionLines);
            // The whole tangent line is drawn thin when sec or cosec is shown but tg or ctg is
            // hidden, so the uncolored part remains visible.
            if ((Common.showSec || Common.showCosec) && (!Common.showTg || !Common.showCtg))
                canvas.drawLine(0, -cscL, scL, 0, styleProjectionLines);
            float secValX, cosecValX, cosecValY;
            if (Common.showCosec) {
                canvas.drawLine(0, 0, 0, -cscL, styleCosecStroke);//cosec
                canvas.drawCircle(0, -cscL, pointSize * 1.2f, styleCosecFill);
                // Between 90 and 270 degrees the point is on the left, so the cosec text goes to
                // the right of the vertical axis; otherwise it goes to the left. Either way it
                // lands on the side away from the point.
                if (angleRadian >= HALF_PI && angleRadian < PI + HALF_PI) {
                    cosecValX = valuesHalfHeight;
                    styleCosecValue.setTextAlign(Paint.Align.LEFT);
                } else {
                    cosecValX = -valuesHalfHeight;
                    styleCosecValue.setTextAlign(Paint.Align.RIGHT);
                }

                // The cosec text follows the axis hit but stays within 1.2 radii. cscL is positive
                // above the center, so the upper limit becomes -radiusCircle1_2 on screen.
                if (cscL > radiusCircle1_2) cosecValY = -radiusCircle1_2;
                else {
                    if (cscL < -radiusCircle1_2) cosecValY = radiusCircle1_2;
                    else cosecValY = -cscL;
                }
                canvas.drawText("COSEC " + cscSign + cscValTextShort, cosecValX, valuesHalfHeight + cosecValY, styleCosecValue);
            }


            if (Common.showSec) {
                canvas.drawLine(0, 0, scL, 0, styleSecStroke);//sec
                canvas.drawCircle(scL, 0, pointSize * 1.2f, styleSecFill);
                // The sec text sits past the circle on the side opposite the point, right-aligned
                // on the left and left-aligned on the right, just above the horizontal axis.
                if (angleRadian >= HALF_PI && angleRadian < PI + HALF_PI) {
                    secValX = -radiusCircle1_03;
                    styleSecValue.setTextAlign(Paint.Align.RIGHT);
                } else {
                    secValX = radiusCircle1_03;
                    styleSecValue.setTextAlign(Paint.Align.LEFT);
                }
                canvas.drawText("SEC", secValX, -valuesHeight - valuesHalfHeight, styleSecValue);
                canvas.drawText(scSign + scValTextShort, secValX, -valuesHalfHeight, styleSecValue);
            }
            //values
            float cosValueTextX, sinValueTextY;
            if (Common.showCos) {
                cosValueTextX = pointX; //csn
                if (cosValueTextX > radiusCircle0_85) cosValueTextX = radiusCircle0_85;
                if (cosValueTextX < -radiusCircle0_85) cosValueTextX = -radiusCircle0_85;
                // Tangent mode prefixes the cos and sin values with their names, because the
                // projection axes are not labeled in this mode.
                canvas.drawText("COS " + cosSign + csnValText, cosValueTextX, valuesHalfHeight + valuesHeight, styleCosValue);
            }
            if (Common.showSin) {
                sinValueTextY = pointY;
                if (sinValueTextY > radiusCircle0_9) sinValueTextY = radiusCircle0_9;
                if (sinValueTextY < -radiusCircle0_9) sinValueTextY = -radiusCircle0_9;
                canvas.drawText("SIN " + sinSign + snValText, -valuesHalfHeight, valuesHalfHeight + sinValueTextY, styleSinValue);
            }
            // CTG ctg CTG
            if (Common.showCtg) {
                // The CTG caption sits at the middle of the ctg piece, from the point to (0,
                // -cscL). If that middle falls outside the band of 1.061 radii vertically, it is
                // moved along the tangent line to the band edge, using the line through (scL, 0).
                // At 0 degrees cscL is infinite and the slope term is 0/0, so the NaN check puts
                // the caption at -radiusCircle1_061.
                float ctgMiddleX = (pointX / 2), ctgMiddleY = (pointY - cscL) / 2;
                if (ctgMiddleY < -radiusCircle1_061) {
                    ctgMiddleY = -radiusCircle1_061;
                    ctgMiddleX = scL + (scL - pointX) / pointY * radiusCircle1_061;
                }
                if (ctgMiddleY > radiusCircle1_061) {
                    ctgMiddleY = radiusCircle1_061;
                    ctgMiddleX = scL - (scL - pointX) / pointY * radiusCircle1_061;
                }
                if (Float.isNaN(ctgMiddleX)) ctgMiddleX = -radiusCircle1_061;
                canvas.translate(ctgMiddleX, ctgMiddleY);
                // The caption is turned to run along the tangent line. The lower half uses the
                // opposite turn and a different offset, so the text stays upright.
                if (angleRadian >= PI && angleRadian < TWO_PI) {
                    canvas.rotate(-90 - angleDegree);
                    canvas.drawText("CTG " + ctgSign + ctgValTextShort, 0, valuesHeight + valuesHalfHeight, styleCtgValue);
                    canvas.rotate(90 + angleDegree);
                } else {
                    canvas.rotate(90 - angleDegree);
                    canvas.drawText("CTG " + ctgSign + ctgValTextShort, 0, valuesHalfHeight, styleCtgValue);
                    canvas.rotate(-90 + angleDegree);
                }
                canvas.translate(-ctgMiddleX, -ctgMiddleY);
            }
            //TG tg tg
            if (Common.showTg) {
                // The TG caption sits at the middle of the tg piece, from the point to (scL, 0).
                // It is clamped horizontally to the 1.061 radius band by moving along the tangent
                // line through (0, -cscL). At 90 degrees scL is infinite and the slope term is
                // 0/0, so the NaN check uses -radiusCircle1_061.
                float tgMiddleY = (pointY / 2), tgMiddleX = (pointX + scL) / 2;
                if (tgMiddleX < -radiusCircle1_061) {
                    tgMiddleX = -radiusCircle1_061;
                    tgMiddleY = -(cscL + pointY) / pointX * (radiusCircle1_061) - cscL;
                }
                if (tgMiddleX > radiusCircle1_061) {
                    tgMiddleX = radiusCircle1_061;
                    tgMiddleY = (cscL + pointY) / pointX * (radiusCircle1_061) - cscL;
                }
                if (Float.isNaN(tgMiddleY)) tgMiddleY = -radiusCircle1_061;
                canvas.translate(tgMiddleX, tgMiddleY);

                if (angleRadian >= PI && angleRadian < TWO_PI) {
                    canvas.rotate(-90 - angleDegree);
                    canvas.drawText("TG " + tgSign + tgValTextShort, 0, valuesHeight + valuesHalfHeight, styleTgValue2);
                    canvas.rotate(90 + angleDegree);
                } else {
                    canvas.rotate(90 - angleDegree);
                    canvas.drawText("TG " + tgSign + tgValTextShort, 0, -valuesHalfHeight, styleTgValue2);
                    canvas.rotate(-90 + angleDegree);
                }
                canvas.translate(-tgMiddleX, -tgMiddleY);
            }


            // The colored tg and ctg pieces get smaller end dots than sec and cosec, so both dots
            // stay visible where they meet on the axes.
            if (Common.showCtg) {
                canvas.drawLine(pointX, pointY, 0, -cscL, styleCtgStroke);//ctg
                canvas.drawCircle(0, -cscL, pointSize * 0.75f, styleCtgFill);
            }
            if (Common.showTg) {
                canvas.drawLine(pointX, pointY, scL, 0, styleTgStroke);//tg
                canvas.drawCircle(scL, 0, pointSize * 0.75f, styleTgFill);
            }
        }
        if (mode == MODE_POLAR_PROJECTIONS || mode == MODE_POLAR_TANGENTES) {
            // arc
            if (Common.showArcLength) {
                // A negative sweep runs counterclockwise on screen, the positive math direction,
                // because y points down. The arc starts on the positive x axis.
                RectF oval = new RectF();
                oval.set(-radiusCircle, -radiusCircle, radiusCircle, radiusCircle);
                canvas.drawArc(oval, 0, -angleDegree, false, styleArcStroke);
                // arc length value
                canvas.save();
                canvas.translate(dxArcText, dyArcText);
                canvas.rotate(-angleDegreeHalf + 90);
                canvas.drawText(arcNameText, 0, 0, styleArcValue);
                canvas.drawText(angleRadianValText + " ", 0, -fontSizeArcValue1_4, styleArcValue);
                canvas.restore();
            }

            //draw control point
            canvas.drawCircle(pointX, pointY, pointSize, stylePointTargetFill);
            // Small filled dot on the point, surrounded by the larger ring that marks where it can
            // be dragged.
            canvas.drawCircle(pointX, pointY, controlPointSize, stylePointTargetStroke);
            //draw center point
            canvas.drawCircle(0, 0, centerPointSize, styleCenterPoint);

            //draw hypotenuse
            canvas.drawLine(0, 0, pointX, pointY, styleHypotenuse);
            // draw angle mark
            if (angleRadian == HALF_PI) {
                pathArc.reset();
                pathArc.moveTo(angleLableSizeHalf, 0);
                pathArc.lineTo(angleLableSizeHalf, -angleLableSizeHalf);
                pathArc.lineTo(0, -angleLableSizeHalf);
                canvas.drawPath(pathArc, styleArcLabel);
            } else {
                if (angleRadian == PI) {
                    pathArc.reset();
                    pathArc.moveTo(angleLableSizeHalf, 0);
                    pathArc.lineTo(angleLableSizeHalf, -angleLableSizeHalf);
                    pathArc.lineTo(-angleLableSizeHalf, -angleLableSizeHalf);
                    pathArc.lineTo(-angleLableSizeHalf, 0);
                    canvas.drawPath(pathArc, styleArcLabel);
                } else {
                    if (angleRadian == PI + HALF_PI) {
                        pathArc.reset();
                        pathArc.moveTo(angleLableSizeHalf, 0);
                        pathArc.lineTo(angleLableSizeHalf, -angleLableSizeHalf);
                        pathArc.lineTo(-angleLableSizeHalf, -angleLableSizeHalf);
                        pathArc.lineTo(-angleLableSizeHalf, angleLableSizeHalf);
                        pathArc.lineTo(0, angleLableSizeHalf);
                        canvas.drawPath(pathArc, styleArcLabel);
                    } else {
                        RectF oval = new RectF();
                        oval.set(-angleLableSizeHalf, -angleLableSizeHalf, angleLableSizeHalf, angleLableSizeHalf);
                        canvas.drawArc(oval, 0, -angleDegree, false, styleArcLabel);
                    }
                }
            }
            // draw alpha label
            if (angleRadian >= 0f && angleRadian < PI) styleArcLabelValue.setTextAlign(Paint.Align.LEFT);
            if (angleRadian >= PI && angleRadian < TWO_PI) styleArcLabelValue.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(alphaSymbol + "=" + angleDegreeValText + "\u00B0", cosAngleRadianHalf * angleLableSize0_9, -sinAngleRadianHalf * angleLableSize0_9, styleArcLabelValue);
        }

        if (mode == MODE_CARTESIAN) {
            canvas.drawBitmap(cartesianBackgroundBitmap, -centerX, -centerY, p);
            // x comes from Common.angleRadian itself, not from the snapped angle, so the dots sit
            // exactly where the angle was set. Example: pi on a 1080 wide area gives x = 540 - 540
            // = 0, the center.
            float x = areaWidth * Common.angleRadian / TWO_PI - areaWidth / 2;
            if (Common.enterAngleButtonPressed)
                canvas.drawCircle(0, 0, radiusCircleBut, styleCenterButtonPressed);
            else canvas.drawCircle(0, 0, radiusCircleBut, styleCenterButtonFill);
            canvas.drawCircle(0, 0, radiusCircleBut, styleCenterButtonStroke);
            // function points
            if (Common.showCosec)
                canvas.drawCircle(x, -cscL, pointSize * 1.2f, styleCosecFill);//cosec
            if (Common.showSec)
                canvas.drawCircle(x, -scL, pointSize * 1.2f, styleSecFill);//sec
            if (Common.showCtg)
                canvas.drawCircle(x, -pointCtgX, pointSize * 1.1f, styleCtgFill);//ctg
            if (Common.showTg)
                canvas.drawCircle(x, pointTgY, pointSize * 1.1f, styleTgFill);//tg
            if (Common.showCos)
                canvas.drawCircle(x, -pointX, pointSize, styleCosFill);//cos
            if (Common.showSin)
                canvas.drawCircle(x, pointY, pointSize, styleSinFill);//sin

            if (Common.showArcLength) {
                // Arc length is shown as a segment along the axis, from the 0 position to the
                // current x.
                canvas.drawLine(-areaWidth / 2, 0, x, 0, styleArcStroke);// arc
                canvas.drawText(arcNameText, x, -fontSizeArcValue1_4 * 1.5f, styleArcValue);
                canvas.drawText(angleRadianValText + " ", x, -fontSizeArcValue1_4 * 2.5f, styleArcValue);
            }
            //draw control point
            canvas.drawCircle(x, 0, pointSize, stylePointTargetFill);
            canvas.drawCircle(x, 0, controlPointSize, stylePointTargetStroke);
        }
        canvas.translate(-centerX, -centerY);

        //Calculate Values for precise values (Html)
        if (Common.showValues) {
            // Exact values are chosen only with the two-decimal display and radius 1, and the
            // comparisons rely on calculate having snapped angleDegree to a whole table value. In
            // every other case the first column is blank and the second shows only the rounded
            // radian angle.
            if (!Common.showMoreDigits) {
                if (Common.radius == 1f) {
                    if (angleDegree == 30) {
                        htmlPrecValues1 = htmlPrecValues1Angle30;
                        htmlPrecValues2 = htmlPrecValues2Angle30;
                    } else if (angleDegree == 45) {
                        htmlPrecValues1 = htmlPrecValues1Angle45;
                        htmlPrecValues2 = htmlPrecValues2Angle45;
                    } else if (angleDegree == 60) {
                        htmlPrecValues1 = htmlPrecValues1Angle60;
                        htmlPrecValues2 = htmlPrecValues2Angle60;
                    } else if (angleDegree == 90) {
                        htmlPrecValues1 = htmlPrecValues1Angle90;
                        htmlPrecValues2 = htmlPrecValues2Angle90;
                    } else if (angleDegree == 120) {
                        htmlPrecValues1 = htmlPrecValues1Angle120;
                        htmlPrecValues2 = htmlPrecValues2Angle120;
                    } else if (angleDegree == 135) {
                        htmlPrecValues1 = htmlPrecValues1Angle135;
                        htmlPrecValues2 = htmlPrecValues2Angle135;
                    } else if (angleDegree == 150) {
                        htmlPrecValues1 = htmlPrecValues1Angle150;
                        htmlPrecValues2 = htmlPrecValues2Angle150;
                    } else if (angleDegree == 180) {
                        htmlPrecValues1 = htmlPrecValues1Angle180;
                        htmlPrecValues2 = htmlPrecValues2Angle180;
                    } else if (angleDegree == 210) {
                        htmlPrecValues1 = htmlPrecValues1Angle210;
                        htmlPrecValues2 = htmlPrecValues2Angle210;
                    } else if (angleDegree == 225) {
                        htmlPrecValues1 = htmlPrecValues1Angle225;
                        htmlPrecValues2 = htmlPrecValues2Angle225;
                    } else if (angleDegree == 240) {
                        htmlPrecValues1 = htmlPrecValues1Angle240;
                        htmlPrecValues2 = htmlPrecValues2Angle240;
                    } else if (angleDegree == 270) {
                        htmlPrecValues1 = htmlPrecValues1Angle270;
                        htmlPrecValues2 = htmlPrecValues2Angle270;
                    } else if (angleDegree == 300) {
                        htmlPrecValues1 = htmlPrecValues1Angle300;
                        htmlPrecValues2 = htmlPrecValues2Angle300;
                    } else if (angleDegree == 315) {
                        htmlPrecValues1 = htmlPrecValues1Angle315;
                        htmlPrecValues2 = htmlPrecValues2Angle315;
                    } else if (angleDegree == 330) {
                        htmlPrecValues1 = htmlPrecValues1Angle330;
                        htmlPrecValues2 = htmlPrecValues2Angle330;
                    } else {
                        htmlPrecValues1 = htmlPrecValues1AngleOther;
                        // Three line breaks skip the sec, cosec and area lines, so the radian
                        // value lands on the angle row.
                        htmlPrecValues2 = Html.fromHtml("<br><br><br>" + fontAlpha + angleRadianValText + closeFontTag);
                    }
                } else {
                    htmlPrecValues1 = Html.fromHtml("");
                    htmlPrecValues2 = Html.fromHtml("<br><br><br>" + fontAlpha + angleRadianValText + closeFontTag);
                }
            }
            //signs
            if (angleDegree >= 0 && angleDegree <= 90) {
                htmlSigns1 = htmlSigns1_0_90;
                htmlSigns2 = htmlSigns2_0_90;
            } else if (angleDegree > 90 && angleDegree < 180) {
                htmlSigns1 = htmlSigns1_90_180;
                htmlSigns2 = htmlSigns2_90_180;
            } else if (angleDegree == 180) {
                htmlSigns1 = htmlSigns1_180;
                htmlSigns2 = htmlSigns2_180;
            } else if (angleDegree > 180 && angleDegree < 270) {
                htmlSigns1 = htmlSigns1_180_270;
                htmlSigns2 = htmlSigns2_180_270;
            } else if (angleDegree == 270) {
                htmlSigns1 = htmlSigns1_270;
                htmlSigns2 = htmlSigns2_270;
            } else if (angleDegree > 270 && angleDegree < 360) {
                htmlSigns1 = htmlSigns1_270_360;
                htmlSigns2 = htmlSigns2_270_360;
            }
            //Values
            if (Common.showMoreDigits) {
                htmlValues1 = Html.fromHtml(fontSin + snValTextMoreDigits + nl +
                        fontCos + csnValTextMoreDigits + nl +
                        fontTg + tgValTextShortMoreDigits + nl +
                        fontCtg + ctgValTextShortMoreDigits + closeFontTag);
                htmlValues2 = Html.fromHtml(fontSec + scValTextShortMoreDigits + nl +
                        fontCosec + cscValTextShortMoreDigits + nl +
                        fontTriangleSquare + sValTextMoreDigits + nl +
                        fontAlpha + angleDegreeValTextMoreDigits + "\u00B0" + closeFontTag);
            } else {
                // With radius 1 the unscaled two-decimal texts are shown; otherwise the
                // radius-scaled ones. The angle line is the same in both.
                if (radius == 1) {
                    htmlValues1 = Html.fromHtml(fontSin + snValText + nl +
                            fontCos + csnValText + nl +
                            fontTg + tgValTextShort + nl +
                            fontCtg + ctgValTextShort + closeFontTag);
                    htmlValues2 = Html.fromHtml(fontSec + scValTextShort + nl +
                            fontCosec + cscValTextShort + nl +
                            fontTriangleSquare + sValText + nl +
                            fontAlpha + angleDegreeValText + "\u00B0" + closeFontTag);
                } else {
                    htmlValues1 = Html.fromHtml(fontSin + snValRadiusText + nl +
                            fontCos + csnValRadiusText + nl +
                            fontTg + tgValRadiusTextShort + nl +
                            fontCtg + ctgValRadiusTextShort + closeFontTag);
                    htmlValues2 = Html.fromHtml(fontSec + scValRadiusTextShort + nl +
                            fontCosec + cscValRadiusTextShort + nl +
                            fontTriangleSquare + sValRadiusText + nl +
                            fontAlpha + angleDegreeValText + "\u00B0" + closeFontTag);
                }
            }
            // run show values on UI thread
            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    signs1TV.setText(htmlSigns1);
                    values1TV.setText(htmlValues1);
                    signs2TV.setText(htmlSigns2);
                    values2TV.setText(htmlValues2);
                    if (!Common.showMoreDigits) {
                        precValues1TV.setText(htmlPrecValues1);
                        precValues2TV.setText(htmlPrecValues2);
                    }
                }
            });
        }
        // Animation advances the angle after the frame and raises Common.changeAngle for the next
        // calculation.
        if (Common.animate) {
            animateStep();
        }
    }

    /**
     * A press inside the square around the center button arms the button. Moving sets the angle
     * from the finger position, armed or not. Releasing inside the square while armed saves the
     * state and notifies the listener. Returning true for every event keeps the rest of the
     * gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit test is a square of side 2*radiusCircleBut, not the round button itself.
                if (Math.abs(event.getX() - centerX) < radiusCircleBut && Math.abs(event.getY() - centerY) < radiusCircleBut) {
                    Common.enterAngleButtonPressed = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_POLAR_PROJECTIONS || mode == MODE_POLAR_TANGENTES) {
                    // Polar angle from the finger's offset to the center. acos of the horizontal
                    // component gives 0 to pi, and a finger below the center (dy > 0, since screen
                    // y points down) selects the lower half as 2pi minus that. Example: dx = 0, dy
                    // = 100 gives acos(0) = pi/2, then 3pi/2, which is 270 degrees.
                    float dx = event.getX() - centerX, dy = event.getY() - centerY,
                            r = (float) Math.sqrt(dx * dx + dy * dy), angle;
                    angle = (float) Math.acos(dx / r);
                    if (dy > 0) angle = TWO_PI - angle;
                    Common.angleRadian = angle;
                    Common.changeAngle = true;
                }
                if (mode == MODE_CARTESIAN) {
                    // The finger's x is measured from the area's left edge and scaled by
                    // widthAngleFactor, so the left edge is 0 and the right edge 2pi. Example: on
                    // a 1080 px area, a finger at the center gives 540 * 2pi/1080 = pi.
                    Common.angleRadian = (event.getX() - centerX + areaWidth / 2) * widthAngleFactor;
                    Common.changeAngle = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release counts only if it ends inside the button square and the press started
                // there. Angle, mode and the values switch are committed with apply, which writes
                // in the background, before the listener is called.
                if (Math.abs(event.getX() - centerX) < radiusCircleBut && Math.abs(event.getY() - centerY) < radiusCircleBut) {
                    if (Common.enterAngleButtonPressed) {
                        SharedPreferences.Editor ed = sPref.edit();
                        ed.putFloat(ANGLE_RADIAN, Common.angleRadian);
                        ed.putInt(MODE, mode);
                        ed.putBoolean(SHOWVALUES, Common.showValues);
                        ed.apply();
                        if (mOnPressEnterPreciseValuesButton != null) {
                            mOnPressEnterPreciseValuesButton.onEnterPreciseValues();
                        }
                    }
                }
                // Cleared on every release, so a drag that merely ends on the button does not
                // trigger it.
                Common.enterAngleButtonPressed = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void animateStep() {
        // Advances 0.01 rad per call and wraps by subtracting a full turn, so about 628 calls make
        // one revolution. Any overshoot past 2pi carries over after wrapping.
        Common.angleRadian += 0.01;
        if (Common.angleRadian >= TWO_PI) Common.angleRadian -= TWO_PI;
        Common.changeAngle = true;
    }
}
