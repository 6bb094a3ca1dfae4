/*
 * Builds the cosecant explanation screen: it reports the view to analytics, inflates the layout,
 * labels y with subscript B in the sine colour, and writes a two-line statement that when the
 * hypotenuse OB equals R equals 1, cosec alpha equals the segment OB''. The title uses the
 * cosecant colour and is shown by the base class.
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

public class FragmentCosec extends CustomFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		tracker.setScreenName("Cosec");
		tracker.send(new HitBuilders.AppViewBuilder().build());
		View rootView = inflater.inflate(R.layout.function_cosec, container, false);

		title = "<strong><big><big><font color='" + colorCosec + "' >" + res.getString(R.string.cosec) + "</font></big></big></strong>";

		TextView tV2 = (TextView) rootView.findViewById(R.id.tV2);
		// Uses two nested small tags, making this subscript smaller than the one the cosine screen
		// uses.
		html = "<font color='" + colorSin + "' >y<sub><small><small>B</small></small></sub></font>";
		tV2.setText(Html.fromHtml(html));

		TextView ifHypo = (TextView) rootView.findViewById(R.id.textView1);
		// Connecting text uses the normal colour, the unit-length condition uses the hypotenuse
		// colour, and the result line uses the cosecant colour.
		html = "<font color='" + colorNormal + "' >" + res.getString(R.string.iff) + " </font>";
		html += "<font color='" + colorHypo + "' >" + res.getString(R.string.hypotenuse) + " </font>";
		html += "<font color='" + colorNormal + "' > (</font>";
		html += "<font color='" + colorHypo + "' >OB</font>";
		html += "<font color='" + colorNormal + "' >, </font>";
		html += "<font color='" + colorHypo + "' >R</font>";
		html += "<font color='" + colorNormal + "' >) = </font>";
		html += "<font color='" + colorHypo + "' >1</font>";
		html += "<font color='" + colorNormal + "' >,</font><br>";
		html += "<font color='" + colorCosec + "' >cosec \u0251</font>";
		html += "<font color='" + colorNormal + "' > = </font>";
		// The two apostrophes form the double prime mark in OB''.
		html += "<font color='" + colorCosec + "' >OB''</font>";
		ifHypo.setText(Html.fromHtml(html));

		return rootView;
	}
}
