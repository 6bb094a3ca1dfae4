/*
 * Shows a set of preset angles that the user can tap to pick one. onCreateView inflates the layout
 * into rootView, and then setListeners attaches one shared click listener to all twenty-five angle
 * views. A tap maps the view id to degrees and converts them to radians. The result is written to
 * the shared static Common.angleRadian and saved in the activity's preferences, and finally the
 * optional OnNeedToShowAngle callback is called.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.Common;
import processing.test.trigonometrycircleandroid.R;

public class FragmentFunctionsValues extends CustomFragment {

    /**
     * Kept as a field so setListeners can reach the inflated views after onCreateView assigns it.
     */
    View rootView;

    /**
     * Callback for code that must react after a new angle has been stored; it passes no value, so
     * the new angle is available only through Common.angleRadian at the time of the call.
     */
    public interface OnNeedToShowAngle {
        public void needToShowAngle();
    }

    /**
     * Public and set from outside; when it is null, a tap still stores and saves the angle, but
     * nothing is notified.
     */
    public OnNeedToShowAngle onNeedToShowAngleListener;

    /**
     * A single listener serves every angle view; the clicked view's id alone selects the angle.
     */
    private View.OnClickListener angleClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            float angleInDegree;
            // The ids for 22.5 and 67.5 degrees need float literals; any id not listed falls to
            // the default and yields 0 degrees.
            switch (view.getId()) {
                case R.id.angle0:
                    angleInDegree = 0;
                    break;
                case R.id.angle15:
                    angleInDegree = 15;
                    break;
                case R.id.angle18:
                    angleInDegree = 18;
                    break;
                case R.id.angle22_5:
                    angleInDegree = 22.5f;
                    break;
                case R.id.angle30:
                    angleInDegree = 30;
                    break;
                case R.id.angle36:
                    angleInDegree = 36;
                    break;
                case R.id.angle45:
                    angleInDegree = 45;
                    break;
                case R.id.angle54:
                    angleInDegree = 54;
                    break;
                case R.id.angle60:
                    angleInDegree = 60;
                    break;
                case R.id.angle67_5:
                    angleInDegree = 67.5f;
                    break;
                case R.id.angle72:
                    angleInDegree = 72;
                    break;
                case R.id.angle75:
                    angleInDegree = 75;
                    break;
                case R.id.angle90:
                    angleInDegree = 90;
                    break;
                case R.id.angle120:
                    angleInDegree = 120;
                    break;
                case R.id.angle135:
                    angleInDegree = 135;
                    break;
                case R.id.angle150:
                    angleInDegree = 150;
                    break;
                case R.id.angle180:
                    angleInDegree = 180;
                    break;
                case R.id.angle210:
                    angleInDegree = 210;
                    break;
                case R.id.angle225:
                    angleInDegree = 225;
                    break;
                case R.id.angle240:
                    angleInDegree = 240;
                    break;
                case R.id.angle270:
                    angleInDegree = 270;
                    break;
                case R.id.angle300:
                    angleInDegree = 300;
                    break;
                case R.id.angle315:
                    angleInDegree = 315;
                    break;
                case R.id.angle330:
                    angleInDegree = 330;
                    break;
                case R.id.angle360:
                    angleInDegree = 360;
                    break;
                default:
                    angleInDegree = 0;
                    break;
            }

   
            // Degrees become radians by dividing by 360 and then multiplying by 2π in float
            // arithmetic: 45 gives 0.125 × 2π ≈ 0.785, and 360 gives about 6.283, which is not
            // wrapped to 0.
            Common.angleRadian = (float) (angleInDegree / 360 * 2 * Math.PI);
            // Saving under ANGLE_RADIAN lets the value be read back from the activity's private
            // preferences; apply updates the in-memory copy at once and writes to disk in the
            // background.
            SharedPreferences sPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putFloat("ANGLE_RADIAN", Common.angleRadian);
            ed.apply();

            // The callback runs last, so a listener reading Common.angleRadian sees the angle just
            // picked.
            if (onNeedToShowAngleListener != null) onNeedToShowAngleListener.needToShowAngle();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is ignored; this method returns the layout inflated below.
        super.onCreateView(inflater, container, savedInstanceState);
        tracker.setScreenName("Functions values");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        rootView = inflater.inflate(R.layout.function_values, container, false);
        title = "<strong><font color='" + colorNormal + "' >" +
            res.getString(R.string.function_values) + 
            "</font></strong>";

        // Listeners can only be attached once rootView has been inflated, so this call must stay
        // after the inflate.
        setListeners();
        return rootView;
    }

    /**
     * Every id here must also appear in the switch above; an id wired here but not handled there
     * would pick 0 degrees.
     */
    private void setListeners() {
        rootView.findViewById(R.id.angle0).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle15).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle18).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle22_5).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle30).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle36).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle45).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle54).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle60).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle67_5).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle72).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle75).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle90).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle120).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle135).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle150).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle180).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle210).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle225).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle240).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle270).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle300).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle315).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle330).setOnClickListener(angleClickListener);
        rootView.findViewById(R.id.angle360).setOnClickListener(angleClickListener);
    }

}
