/*
 * Shows the unit-circle definition of tangent: it logs a "Tg" screen view, inflates the tangent
 * layout, and labels the y_B and x_B coordinates in the sine and cosine colors. A sentence in the
 * colorNormal, colorHypo and colorTg colors states that OB, OA' and R all equal 1, so tg ɑ is the
 * segment A'B'. The labels follow the sine screen's sequence of building in the shared html field,
 * then parsing with Html.fromHtml.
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

public class FragmentTg extends CustomFragment { 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The screen name goes on the tracker before the send so that this hit is recorded under
		// "Tg".
		tracker.setScreenName("Tg");
        tracker.send(new HitBuilders.AppViewBuilder().build());

		View rootView = inflater.inflate(R.layout.function_tg, container, false);
		
		// title is stored in the shared field as a large bold heading in colorTg; this method does
		// not display it.
		title = "<strong><big><big><font color='"+colorTg+"' >"+res.getString(R.string.tg)+"</font></big></big></strong>";

		TextView tV = (TextView) rootView.findViewById(R.id.tV);
		// y_B takes colorSin and x_B takes colorCos, so the coordinates match the sine and cosine
		// screens.
		html = "<font color='"+colorSin+"' >y<sub><small>B</small></sub></font>";
		tV.setText(Html.fromHtml( html ));

		TextView tV2 = (TextView) rootView.findViewById(R.id.tV2);
		html = "<font color='"+colorCos+"' >x<sub><small>B</small></sub></font>";
		tV2.setText(Html.fromHtml( html ));

		TextView ifHypo = (TextView) rootView.findViewById(R.id.textView1);
		
		// Assigning rather than appending here discards the x_B label markup still held in html.
		html = "<font color='"+colorNormal+"' >"+res.getString(R.string.iff)+" </font>";
		html+= "<font color='"+colorHypo+"' >"+res.getString(R.string.hypotenuse)+" </font>";
		
		html+= "<font color='"+colorNormal+"' > (</font>";
		html+= "<font color='"+colorHypo+"' >OB</font>";
		html+= "<font color='"+colorNormal+"' >, </font>";
		// OA' is listed with OB and R as a segment of length 1, the base from which A'B' is
		// measured.
		html+= "<font color='"+colorHypo+"' >OA'</font>";
		html+= "<font color='"+colorNormal+"' >, </font>";
		html+= "<font color='"+colorHypo+"' >R</font>";
		html+= "<font color='"+colorNormal+"' >) = </font>";
		html+= "<font color='"+colorHypo+"' >1</font>";
		html+= "<font color='"+colorNormal+"' >,</font><br>";
		
		html+= "<font color='"+colorTg+"' >tg \u0251</font>";
		html+= "<font color='"+colorNormal+"' > = </font>";
		// The tangent is given only as segment A'B', with no coordinate form like the sine
		// screen's y_B.
		html+= "<font color='"+colorTg+"' >A'B'</font>";
		
		// The whole sentence is parsed in one call, which keeps the two lines joined by the <br>
		// inside a single TextView.
		ifHypo.setText(Html.fromHtml( html ));

		return rootView;
	}

}
