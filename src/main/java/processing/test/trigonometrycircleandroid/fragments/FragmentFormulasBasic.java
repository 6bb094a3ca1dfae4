/*
 * Inflates the basic-formulas layout, records a Google Analytics screen view, and stores a bold
 * HTML heading tinted with colorFormula in the inherited title field; this method itself never
 * displays that heading.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentFormulasBasic extends CustomFragment {   

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen name must be set before send so that the hit carries it.
        tracker.setScreenName("Formulas Basic");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.formulas_basic, container, false);
        title = "<strong>" + 
            "<font color='" + colorFormula + "' >" +
            res.getString(R.string.formulasBasic) + 
            "</font></strong>";
        return rootView;
    }

}
