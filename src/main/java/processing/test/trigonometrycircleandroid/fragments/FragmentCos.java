/*
 * Builds the cosine explanation screen: after reporting the view to analytics it inflates the
 * layout and fills its labels with coloured HTML. The adjacent side and x with subscript B use the
 * cosine colour, the hypotenuse uses its own colour, and a two-line statement says that when the
 * hypotenuse OB equals R equals 1, cos alpha equals the adjacent side OA, that is x with subscript
 * B.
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

public class FragmentCos extends CustomFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		tracker.setScreenName("Cos");
		tracker.send(new HitBuilders.AppViewBuilder().build());
		View rootView = inflater.inflate(R.layout.function_cos, container, false);

		// The two nested big tags enlarge the title more than the plain formula titles.
		title = "<strong><big><big><font color='" + colorCos + "' >" + res.getString(R.string.cos) + "</font></big></big></strong>";

		TextView side1 = (TextView) rootView.findViewById(R.id.tV11);
		// The shared html field is reused as scratch text; each label overwrites it before calling
		// setText.
		html = "<font color='" + colorCos + "' >" + res.getString(R.string.adjacent) + "</font>";
		side1.setText(Html.fromHtml(html));

		TextView tV = (TextView) rootView.findViewById(R.id.tV);
		// Nested sub and small tags render B as a small subscript under x.
		html = "<font color='" + colorCos + "' >x<sub><small>B</small></sub></font>";
		tV.setText(Html.fromHtml(html));

		TextView side2 = (TextView) rootView.findViewById(R.id.side2);
		html = "<font color='" + colorHypo + "' >" + res.getString(R.string.hypotenuse) + "</font>";
		side2.setText(Html.fromHtml(html));

		TextView ifHypo = (TextView) rootView.findViewById(R.id.textView1);
		// Built piece by piece so that the connecting words and punctuation use the normal colour
		// while each named quantity carries its function's colour; the br tag splits the statement
		// into two lines.
		html = "<font color='" + colorNormal + "' >" + res.getString(R.string.iff) + " </font>";
		html += "<font color='" + colorHypo + "' >" + res.getString(R.string.hypotenuse) + " </font>";
		html += "<font color='" + colorNormal + "' > (</font>";
		html += "<font color='" + colorHypo + "' >OB</font>";
		html += "<font color='" + colorNormal + "' >, </font>";
		html += "<font color='" + colorHypo + "' >R</font>";
		html += "<font color='" + colorNormal + "' >) = </font>";
		html += "<font color='" + colorHypo + "' >1</font>";
		html += "<font color='" + colorNormal + "' >,</font><br>";
		html += "<font color='" + colorCos + "' >cos \u0251</font>";
		html += "<font color='" + colorNormal + "' > = </font>";
		html += "<font color='" + colorCos + "' >" + res.getString(R.string.adjacent) + "</font>";
		html += "<font color='" + colorNormal + "' > (</font>";
		html += "<font color='" + colorCos + "' >OA</font>";
		html += "<font color='" + colorNormal + "' >, </font>";
		html += "<font color='" + colorCos + "' >x<sub><small>B</small></sub></font>";
		html += "<font color='" + colorNormal + "' >)</font>";
		ifHypo.setText(Html.fromHtml(html));

		return rootView;
	}
}
