/*
 * Builds the cotangent explanation screen: it reports the view to analytics, inflates the layout,
 * labels x and y with subscript B in the cosine and sine colours, and writes a two-line statement.
 * The statement says that when OB, OA'' and R all equal 1, the cotangent of alpha equals the
 * segment A''B''. The title uses the cotangent colour and is shown by the base class.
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

public class FragmentCtg extends CustomFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		tracker.setScreenName("Ctg");
		tracker.send(new HitBuilders.AppViewBuilder().build());
		View rootView = inflater.inflate(R.layout.function_ctg, container, false);

		title = "<strong><big><big><font color='" + colorCtg + "' >" + res.getString(R.string.ctg) + "</font></big></big></strong>";

		TextView tV = (TextView) rootView.findViewById(R.id.tV);
		// x with subscript B takes the cosine colour and y with subscript B the sine colour,
		// matching how those coordinates appear on the cosine and sine screens.
		html = "<font color='" + colorCos + "' >x<sub><small>B</small></sub></font>";
		tV.setText(Html.fromHtml(html));

		TextView tV2 = (TextView) rootView.findViewById(R.id.tV2);
		html = "<font color='" + colorSin + "' >y<sub><small>B</small></sub></font>";
		tV2.setText(Html.fromHtml(html));

		TextView ifHypo = (TextView) rootView.findViewById(R.id.textView1);
		// Unlike the cosine and cosecant screens, the condition also lists OA'' among the lengths
		// equal to 1.
		html = "<font color='" + colorNormal + "' >" + res.getString(R.string.iff) + " </font>";
		html += "<font color='" + colorHypo + "' >" + res.getString(R.string.hypotenuse) + " </font>";
		html += "<font color='" + colorNormal + "' > (</font>";
		html += "<font color='" + colorHypo + "' >OB</font>";
		html += "<font color='" + colorNormal + "' >, </font>";
		html += "<font color='" + colorHypo + "' >OA''</font>";
		html += "<font color='" + colorNormal + "' >, </font>";
		html += "<font color='" + colorHypo + "' >R</font>";
		html += "<font color='" + colorNormal + "' >) = </font>";
		html += "<font color='" + colorHypo + "' >1</font>";
		html += "<font color='" + colorNormal + "' >,</font><br>";
		html += "<font color='" + colorCtg + "' >\u0441" + "tg \u0251</font>";
		html += "<font color='" + colorNormal + "' > = </font>";
		html += "<font color='" + colorCtg + "' >A''B''</font>";
		ifHypo.setText(Html.fromHtml(html));

		return rootView;
	}
}
