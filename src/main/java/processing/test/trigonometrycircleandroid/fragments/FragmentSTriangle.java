/*
 * Shows the page whose layout is function_squaretriangle and whose heading is the sTriangle
 * string. onCreateView logs a Google Analytics screen view, sets an enlarged bold title in
 * colorTriangleSquare, then fills seven labels with HTML built in the shared html field and parsed
 * by Html.fromHtml. The colours follow one scheme: terms paired with sine (AB, y_B, opposite) use
 * colorSin, those paired with cosine (OA, x_B, adjacent) use colorCos, radius and hypotenuse terms
 * use colorHypo, and joining symbols use colorNormal.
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

public class FragmentSTriangle extends CustomFragment {
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tracker.setScreenName("S triangle");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        View rootView = inflater.inflate(R.layout.function_squaretriangle, container, false);
        // Two nested big tags enlarge the heading by two steps on top of the bold.
        title = "<strong><big><big>" +
            "<font color='" + colorTriangleSquare + "' >" +
            res.getString(R.string.sTriangle) +
            "</font></big></big></strong>";
        // Each label starts with a plain assignment to html, which drops the previous label's
        // markup before += appends the new spans.
        TextView aboa = (TextView) rootView.findViewById(R.id.tV11);
        html = "<font color='" + colorSin + "' >AB</font>";
        html += "<font color='" + colorNormal + "' > · </font>";
        html += "<font color='" + colorCos + "' >OA</font>";
        aboa.setText(Html.fromHtml(html));

        TextView ybxb = (TextView) rootView.findViewById(R.id.tV12);
        html = "<font color='" + colorSin + "' >y<sub><small><small>B</small></small></sub></font>";
        html += "<font color='" + colorNormal + "' > · </font>";
        html += "<font color='" + colorCos + "' >x<sub><small><small>B</small></small></sub></font>";
        ybxb.setText(Html.fromHtml(html));

        // Unlike the two lines above, the dot here has no surrounding spaces, and the words come
        // from localized strings.
        TextView opad = (TextView) rootView.findViewById(R.id.tV13);
        html = "<font color='" + colorSin + "' >" + res.getString(R.string.opposite) + "</font>";
        html += "<font color='" + colorNormal + "' >" + "·" + "</font>";
        html += "<font color='" + colorCos + "' >" + res.getString(R.string.adjacent) + "</font>";
        opad.setText(Html.fromHtml(html));

        // Reads as R² sin ɑ cos ɑ, each factor in its own colour; a space inside each span
        // separates them.
        TextView rquad = (TextView) rootView.findViewById(R.id.tV41);
        html = "<font color='" + colorHypo + "' >" + " R² " + "</font>";
        html += "<font color='" + colorSin + "' >" + "sin \u0251 " + "</font>";
        html += "<font color='" + colorCos + "' >" + "cos \u0251" + "</font>";
        rquad.setText(Html.fromHtml(html));

        // Builds the condition text: the iff and hypotenuse strings, then (OB, R) = 1 with the
        // symbols in colorHypo, ending with a comma.
        TextView ifHypo = (TextView) rootView.findViewById(R.id.textView1);
        html = "<font color='" + colorNormal + "' >" + res.getString(R.string.iff) + " </font>";
        html += "<font color='" + colorHypo + "' >" + res.getString(R.string.hypotenuse) + " </font>";
        html += "<font color='" + colorNormal + "' > (</font>";
        html += "<font color='" + colorHypo + "' >OB</font>";
        html += "<font color='" + colorNormal + "' >, </font>";
        html += "<font color='" + colorHypo + "' >R</font>";
        html += "<font color='" + colorNormal + "' >) = </font>";
        html += "<font color='" + colorHypo + "' >1</font>";
        html += "<font color='" + colorNormal + "' >,</font>";
        ifHypo.setText(Html.fromHtml(html));

        // The heading string is reused here, tinted the same colorTriangleSquare and followed by
        // an equals sign.
        TextView then = (TextView) rootView.findViewById(R.id.tV54);
        html = "<font color='" + colorTriangleSquare + "' >" + res.getString(R.string.sTriangle) + "= </font>";
        then.setText(Html.fromHtml(html));

        TextView then2 = (TextView) rootView.findViewById(R.id.tV53);
        html = "<font color='" + colorSin + "' >" + " sin \u0251 " + "</font>";
        html += "<font color='" + colorCos + "' >cos \u0251" + "</font>";
        then2.setText(Html.fromHtml(html));

        return rootView;
    }
}
