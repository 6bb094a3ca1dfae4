/*
 * Serves the page of product-of-functions formulas. The screen name is set on the inherited
 * tracker before the view hit is sent, the static layout is inflated without attaching, and a bold
 * colorFormula heading is written to the inherited title field as HTML.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentFormulasFunctionsMultiplication extends CustomFragment {  

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tracker.setScreenName("Formulas Functions multiplication");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.formulas_functions_multiplication, container, false);
        title = "<strong>" +
            "<font color='" + colorFormula + "' >" +
            res.getString(R.string.formulasFunctionsMultiplication) +
            "</font></strong>";
        return rootView;
    }
}
