/*
 * Serves the sum-and-difference formulas page, whose content lives entirely in its layout.
 * onCreateView reports a named Google Analytics screen view, inflates
 * formulas_function_sum_and_difference unattached, and stores a bold HTML heading in colorFormula
 * in the inherited title field.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentFormulasFunctionsSumAndDifference extends CustomFragment {   

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tracker.setScreenName("Formulas Function sum and difference");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.formulas_function_sum_and_difference, container, false);

        title = "<strong>" +
            "<font color='" + colorFormula + "' >" +
            res.getString(R.string.formulasFunctionsSumAndDifferences) +
            "</font></strong>";
        return rootView;
    }
}
