/*
 * Serves the half-angle formulas page with no per-view logic: it sends a Google Analytics screen
 * view named after the page, inflates the static layout unattached, and sets the inherited title
 * field to a bold colorFormula HTML heading.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentFormulasHalfAngle extends CustomFragment {   

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tracker.setScreenName("Formulas Half-angle");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.formulas_half_angle, container, false);
        title = "<strong>" +
            "<font color='" + colorFormula + "' >" +
            res.getString(R.string.formulasHalfAngle) +
            "</font></strong>";
        return rootView;
    }
}
