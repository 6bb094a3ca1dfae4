/*
 * Serves the page for the function_ssp layout. onCreateView runs the superclass onCreateView first
 * and discards its result, then sends a named Google Analytics screen view. It inflates the layout
 * into the rootView field and sets a bold HTML heading in colorNormal on the inherited title.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.R;

public class FragmentFormulasSSP extends CustomFragment {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        tracker.setScreenName("Functions SSP");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        rootView = inflater.inflate(R.layout.function_ssp, container, false);
        title = "<strong><font color='" + colorNormal + "' >" +
            res.getString(R.string.function_ssp) + 
            "</font></strong>";
        return rootView;
    }

}
