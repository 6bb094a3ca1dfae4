/*
 * Shows the angle transformation formulas screen: it reports the screen view to analytics,
 * inflates a static layout, and sets a bold title in the formula colour, which the base class puts
 * into the action bar.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentAnglesTransformations extends CustomFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		tracker.setScreenName("Formulas Angles transformations");
		tracker.send(new HitBuilders.AppViewBuilder().build());
		View rootView = inflater.inflate(R.layout.formulas_angles_transformations, container, false);

		// The colour int is concatenated as a decimal number into the font tag.
		title = "<strong><font color='" + colorFormula + "' >" + res.getString(R.string.formulasAnglesTransformations) + "</font></strong>";
		return rootView;
	}
}
