/*
 * Shows the unit-circle definition of sine: it reports a "Sin" screen view to Google Analytics,
 * inflates the sine layout, and fills its labels with colored HTML built from string resources.
 * Each label is composed in the inherited html field, then parsed by Html.fromHtml into a
 * TextView. The last label joins a condition, that the hypotenuse OB equals R equals 1, to the
 * result that sin ɑ is the opposite side AB, which is y_B.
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

/**
 * Fragment that renders the sine definition on the unit circle; relies on tracker, res, the color
 * fields, title and html being set up by CustomFragment before onCreateView runs.
 */
public class FragmentSin extends CustomFragment { 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The screen name is set on the tracker before sending, because the view hit is built
		// empty and takes its screen name from the tracker.
		tracker.setScreenName("Sin");
        tracker.send(new HitBuilders.AppViewBuilder().build());

		// attachToRoot is false because the container adds the returned view itself; container
		// only supplies layout parameters here.
		View rootView = inflater.inflate(R.layout.function_sin, container, false);

		// title is stored in the shared field for use outside this method; no view here displays
		// it.
		title = "<strong><big><big><font color='"+colorSin+"' >"+res.getString(R.string.sin)+"</font></big></big></strong>";

		TextView side1 = (TextView) rootView.findViewById(R.id.tV11);
		html = "<font color='"+colorSin+"' >"+res.getString(R.string.opposite)+"</font>";
		side1.setText(Html.fromHtml( html ));

		TextView side2 = (TextView) rootView.findViewById(R.id.side2);
		html = "<font color='"+colorHypo+"' >"+res.getString(R.string.hypotenuse)+"</font>";
		side2.setText(Html.fromHtml( html ));

		TextView tV = (TextView) rootView.findViewById(R.id.tV);
		// The subscript B is wrapped in small so the rendered y_B has a smaller, lowered letter.
		html = "<font color='"+colorSin+"' >y<sub><small>B</small></sub></font>";
		tV.setText(Html.fromHtml( html ));

		TextView ifHypo = (TextView) rootView.findViewById(R.id.textView1);
		
		// The field html is overwritten here rather than appended, so earlier label text does not
		// leak into this sentence.
		html = "<font color='"+colorNormal+"' >"+res.getString(R.string.iff)+" </font>";
		// Each term gets its own font tag so that neutral words (colorNormal) and hypotenuse terms
		// (colorHypo) keep separate colors. The space inside each tag keeps words apart after
		// parsing.
		html+= "<font color='"+colorHypo+"' >"+res.getString(R.string.hypotenuse)+" </font>";
		
		html+= "<font color='"+colorNormal+"' > (</font>";
		html+= "<font color='"+colorHypo+"' >OB</font>";
		html+= "<font color='"+colorNormal+"' >, </font>";
		html+= "<font color='"+colorHypo+"' >R</font>";
		html+= "<font color='"+colorNormal+"' >) = </font>";
		html+= "<font color='"+colorHypo+"' >1</font>";
		html+= "<font color='"+colorNormal+"' >,</font><br>";
		
		// After the <br> comes the second line, where sin ɑ is set equal to the opposite side,
		// named both as segment AB and as coordinate y_B, in colorSin.
		html+= "<font color='"+colorSin+"' >sin \u0251</font>";
		html+= "<font color='"+colorNormal+"' > = </font>";
		html+= "<font color='"+colorSin+"' >"+res.getString(R.string.opposite)+"</font>";
		
		html+= "<font color='"+colorNormal+"' > (</font>";
		html+= "<font color='"+colorSin+"' >AB</font>";
		html+= "<font color='"+colorNormal+"' >, </font>";
		html+= "<font color='"+colorSin+"' >y<sub><small>B</small></sub></font>";
		html+= "<font color='"+colorNormal+"' >)</font>";
		
		// The string is parsed only once it is complete, so every tag opened across the appends is
		// also closed in the same markup.
		ifHypo.setText(Html.fromHtml( html ));

		return rootView;
	}

}
