/*
 * Shows the differentials formula page: the layout is inflated unattached, a screen view is sent
 * to Google Analytics under a fixed name, and a bold heading coloured with colorFormula is kept in
 * the inherited title field.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentFormulasDifferencials extends CustomFragment {   

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tracker.setScreenName("Formulas Differencials");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // attachToRoot is false because the fragment host adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.formulas_differencials, container, false);
        title = "<strong>" +
            "<font color='" + colorFormula + "' >" +
            res.getString(R.string.formulasDifferencials) +
            "</font></strong>";
        return rootView;
    }
}
