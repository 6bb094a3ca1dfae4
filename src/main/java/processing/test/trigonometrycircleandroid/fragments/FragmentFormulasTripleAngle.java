/*
 * Serves the triple-angle formulas page: a Google Analytics screen view is sent under a fixed
 * name, formulas_triple_angle is inflated without attaching, and the inherited title field
 * receives the localized heading as bold HTML in colorFormula.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentFormulasTripleAngle extends CustomFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tracker.setScreenName("Formulas Triple angle");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.formulas_triple_angle, container, false);
        title = "<strong>" +
            "<font color='" + colorFormula + "' >" +
            res.getString(R.string.formulasTripleAngle) +
            "</font></strong>";
        return rootView;
    }

}
