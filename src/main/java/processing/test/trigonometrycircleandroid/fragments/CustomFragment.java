/*
 * Base class for the app's fragments that display colour-coded trigonometry content. onAttach
 * fetches the analytics tracker from the application and resolves the shared colour resources into
 * ints, so both must be in place before a subclass's onCreateView builds its HTML strings from
 * them. Each subclass sets `title` in onCreateView, and onViewCreated, which the framework calls
 * right after, renders that markup into the support action bar. An interstitial ad is attempted on
 * every resume and stop.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.analytics.Tracker;

import processing.test.trigonometrycircleandroid.Advert;
import processing.test.trigonometrycircleandroid.Analytics;
import processing.test.trigonometrycircleandroid.R;

public abstract class CustomFragment extends Fragment implements View.OnTouchListener {
	public interface OnCustomFragmentEvent {
		void onNeedSetActionBarTitle(String a_Title);
	}

	public OnCustomFragmentEvent eventListener;
	Resources res;
	/**
	 * Starts empty, so a subclass that never assigns it leaves the action bar title blank rather
	 * than null.
	 */
	String title = "";
	String html; // String for colors and writing letters in HTML style.
	Tracker tracker;
	/**
	 * Colour ints used as font colours in the HTML strings that subclasses build.
	 */
	int colorSin, colorCos, colorTg, colorCtg, colorSec, colorCosec, colorHypo, colorTriangleSquare, colorNormal;
	int colorFormula;

	@Override
	public void onAttach(Activity activity) {
		// Requires the hosting Application to be an Analytics instance; any other application
		// class makes this cast throw.
		tracker = ((Analytics) activity.getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
		res = getResources();

		colorSin = res.getColor(R.color.Sin);
		colorCos = res.getColor(R.color.Cos);
		colorSec = res.getColor(R.color.Sec);
		colorCosec = res.getColor(R.color.Cosec);
		colorCtg = res.getColor(R.color.Ctg);
		colorTg = res.getColor(R.color.Tg);
		colorHypo = res.getColor(R.color.hypotenuse);
		colorTriangleSquare = res.getColor(R.color.TriangleSquare);
		colorNormal = res.getColor(R.color.normalText);
		colorFormula = res.getColor(R.color.formula);
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		// Called both here and in onStop, so an ad can appear when the screen comes back to the
		// foreground and when it leaves it.
		tryToShowAdvert();
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		tryToShowAdvert();
	}

	private void tryToShowAdvert() {
		Advert.getInstance(getActivity()).displayInterstitial();
	}

	/*
	 * Consumes every touch event.
	 * 
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The cast requires an AppCompatActivity host; the null check covers activities that have
		// no support action bar, in which case the title is simply not shown.
		ActionBar toolbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (toolbar != null) {
			// Html.fromHtml turns the font and strong tags in the subclass-built title into styled
			// text.
			toolbar.setTitle(Html.fromHtml(title));
		}
	}
}
