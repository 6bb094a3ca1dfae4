/*
 * Serves the integrals formula page: onCreateView sends a Google Analytics screen view, inflates
 * formulas_integrals without attaching it to container, and puts the localized heading, wrapped in
 * bold and colorFormula font tags, into the inherited title field.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentFormulasIntegrals extends CustomFragment {    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tracker.setScreenName("Formulas Integrals");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.formulas_integrals, container, false);
        title = "<strong>" +
            "<font color='" + colorFormula + "' >" +
            res.getString(R.string.formulasIntegrals) +
            "</font></strong>";
        return rootView;
    }
}
