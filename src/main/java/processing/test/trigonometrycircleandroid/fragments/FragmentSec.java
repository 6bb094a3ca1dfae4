/*
 * Shows the secant page: onCreateView sends a Google Analytics screen view, sets a bold,
 * twice-enlarged colorSec heading in the inherited title field, and fills two labels with HTML
 * parsed by Html.fromHtml, reusing the shared html field for each.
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

public class FragmentSec extends CustomFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		tracker.setScreenName("Sec");
        tracker.send(new HitBuilders.AppViewBuilder().build());

		View rootView = inflater.inflate(R.layout.function_sec, container, false);

		title = "<strong><big><big>" +
			"<font color='" + colorSec + "' >" +
			res.getString(R.string.sec) +
			"</font></big></big></strong>";
		// x_B is drawn in colorCos with a doubly shrunk subscript, matching the cosine colouring
		// used on the other pages.
		TextView tV2 = (TextView) rootView.findViewById(R.id.tV2);
		html = "<font color='" + colorCos + "' >x<sub><small><small>B</small></small></sub></font>";
		tV2.setText(Html.fromHtml(html));	

        // The first line states the condition, with OB, R and OA' all in colorHypo equal to 1; the
        // br tag, which Html.fromHtml turns into a line break, starts a second line showing sec ɑ
        // = OB' in colorSec.
        TextView ifHypo = (TextView) rootView.findViewById(R.id.textView1);
        html = "<font color='" + colorNormal + "' >" + res.getString(R.string.iff) + " </font>";
		html += "<font color='" + colorHypo + "' >" + res.getString(R.string.hypotenuse) + " </font>";
        html += "<font color='" + colorNormal + "' > (</font>";
        html += "<font color='" + colorHypo + "' >OB</font>";
        html += "<font color='" + colorNormal + "' >, </font>";
        html += "<font color='" + colorHypo + "' >R</font>";
        html += "<font color='" + colorNormal + "' >, </font>";
        html += "<font color='" + colorHypo + "' >OA'</font>";
        html += "<font color='" + colorNormal + "' >) = </font>";
        html += "<font color='" + colorHypo + "' >1</font>";
        html += "<font color='" + colorNormal + "' >,</font><br>";
        html += "<font color='" + colorSec + "' >sec \u0251</font>";
        html += "<font color='" + colorNormal + "' > = </font>";
        html += "<font color='" + colorSec + "' >OB'</font>";
        ifHypo.setText(Html.fromHtml(html));
 
		return rootView;
	}
}
