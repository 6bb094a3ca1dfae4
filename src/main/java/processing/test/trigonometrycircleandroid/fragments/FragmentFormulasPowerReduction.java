/*
 * Shows the power-reduction formulas page. Besides logging a Google Analytics screen view and
 * setting the inherited title field to a bold colorFormula heading, onCreateView fills four labels
 * in the inflated layout with the left-hand sides of fourth- and fifth-power identities. Each is
 * built as HTML in the shared html field and parsed with Html.fromHtml so the superscripts render.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentFormulasPowerReduction extends CustomFragment {    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tracker.setScreenName("Formulas Power reduction");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.formulas_power_reduction, container, false);
        title = "<strong>" +
            "<font color='" + colorFormula + "' >" +
            res.getString(R.string.formulasPowerReduction) +
            "</font></strong>";

        // Each label is looked up in rootView, so this must run after inflation; an id absent from
        // the layout makes findViewById return null.
        TextView sin_pow_4 = (TextView) rootView.findViewById(R.id.sin_pow_4);
        html = "<font color='" + colorFormula + "' >" +
            "sin<sup><small><small>4</small></small></sup>\u0251 = </font>";
        // The shared field html is overwritten for each label. Each string is fully built before it
        // is parsed, so earlier values do not leak into later ones.
        sin_pow_4.setText(Html.fromHtml(html));

        TextView cos_pow_4 = (TextView) rootView.findViewById(R.id.cos_pow_4);
        html = "<font color='" + colorFormula + "' >" +
            "cos<sup><small><small>4</small></small></sup>\u0251 = </font>";
        cos_pow_4.setText(Html.fromHtml(html));

        TextView sin_pow_5 = (TextView) rootView.findViewById(R.id.sin_pow_5);
        html = "<font color='" + colorFormula + "' >" +
            "sin<sup><small><small>5</small></small></sup>\u0251 = </font>";
        sin_pow_5.setText(Html.fromHtml(html));

        TextView cos_pow_5 = (TextView) rootView.findViewById(R.id.cos_pow_5);
        html = "<font color='" + colorFormula + "' >" +
            "cos<sup><small><small>5</small></small></sup>\u0251 = </font>";
        cos_pow_5.setText(Html.fromHtml(html));

        return rootView;
    }
}
