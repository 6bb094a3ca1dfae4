/*
 * Supplies the double-angle formula page: it logs a named Google Analytics screen view, inflates
 * the static formulas_double_angle layout, and leaves an HTML heading, bold and in colorFormula,
 * in the inherited title field instead of showing it.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentFormulasDoubleAngle extends CustomFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tracker.setScreenName("Formulas Double angle");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.formulas_double_angle, container, false);
        title = "<strong>" +
            "<font color='" + colorFormula + "' >" +
            res.getString(R.string.formulasDoubleAngle) +
            "</font></strong>";
        return rootView;
    }

}
