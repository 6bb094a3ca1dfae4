/*
 * Main circle screen, which hosts a CircleView and keeps its display settings in the static fields
 * of Common and in the activity's private preferences. onCreateView stores any mode passed in
 * beforehand, reloads all settings, and wires the circle's button to an angle-entry activity whose
 * result updates the angle and radius. The options menu toggles animation and opens a dialog of
 * checkbox rows that flip the Common flags. Settings are written back on pause and after a
 * successful angle entry.
 */
package processing.test.trigonometrycircleandroid.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;

import com.google.android.gms.analytics.HitBuilders;

import processing.test.trigonometrycircleandroid.CircleView;
import processing.test.trigonometrycircleandroid.Common;
import processing.test.trigonometrycircleandroid.EnterAngle;
import processing.test.trigonometrycircleandroid.R;
import processing.test.trigonometrycircleandroid.TextViewRobotoBlack;

public class FragmentCircle extends CustomFragment {
	/**
	 * -1 means no mode was requested by the caller; onCreateView then keeps whatever mode is
	 * stored in preferences.
	 */
	private int mode = -1;

	CircleView circle;
	View rootView;

	/**
	 * May be called before the view exists; circle is then null, and the value is applied when
	 * onCreateView runs.
	 */
	public void setMode(int a_Mode) {
		mode = a_Mode;
		if (circle != null) {
			circle.setMode(a_Mode);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		tracker.setScreenName("Chart");
		tracker.send(new HitBuilders.AppViewBuilder().build());

		// Example: setMode(2) before creation gives mode 2, which is written under "MODE" here and
		// read straight back by getPreferences below, so the requested mode wins over the stored
		// one.
		if (mode > -1) {
			SharedPreferences sPref = getActivity().getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = sPref.edit();
			ed.putInt("MODE", mode);
			ed.apply();
		}

		// Loads mode and the Common flags before the view is inflated, so the setMode call below
		// receives the stored or requested mode.
		getPreferences();

		rootView = inflater.inflate(R.layout.circle, container, false);

		// The values block always starts hidden when the view is created.
		hideTexts();

		circle = (CircleView) rootView.findViewById(R.id.circleSurface);

		if (circle != null) {
			circle.setMode(mode);
			// Opens EnterAngle with request code 1001; its result arrives in onActivityResult,
			// which does not check the request code.
			circle.mOnPressEnterPreciseValuesButton = new CircleView.OnPressEnterPreciseValuesButton() {
				@Override
				public void onEnterPreciseValues() {
					Intent intent = new Intent(getContext(), EnterAngle.class);
					startActivityForResult(intent, 1001);
				}
			};
		}

		title = "<strong><font color='" + colorNormal + "' >" + res.getString(R.string.circleProjections) + "</font></strong>";

		return rootView;
	} // end of onCreateView();

	private void hideTexts() {
		rootView.findViewById(R.id.valuesBlocks).setVisibility(View.INVISIBLE);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu, menu);
		// Checked state and icon mirror Common.animate, showing the pause icon while animation is
		// on.
		menu.findItem(R.id.animate).setChecked(Common.animate);
		if (Common.animate) menu.findItem(R.id.animate).setIcon(R.drawable.ic_pause);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.animate:
			// Flips the global flag; the icon shows the action now available (pause while running,
			// play while stopped).
			Common.animate = !Common.animate;
			if (Common.animate) {
				item.setIcon(R.drawable.ic_pause);
			} else {
				item.setIcon(R.drawable.ic_play);
			}
			break;
		case R.id.preferences:
			showPrefDialog();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Reached only by the two handled items, since the default case returns earlier.
		item.setChecked(!item.isChecked());
		return true;
	}

	/**
	 * Builds the settings dialog; each row gets the shared click listener and its checkbox is set
	 * from the matching Common flag before the dialog is shown.
	 */
	private void showPrefDialog() {
		final Dialog prefDialog = new Dialog(getContext());
		prefDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		prefDialog.setContentView(R.layout.dialog_preference);
		View okButton = prefDialog.findViewById(R.id.okButton);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				prefDialog.dismiss();
			}

		});
		initPrefButton(prefDialog.findViewById(R.id.showSin));
		initPrefButton(prefDialog.findViewById(R.id.showCos));
		initPrefButton(prefDialog.findViewById(R.id.showTg));
		initPrefButton(prefDialog.findViewById(R.id.showCtg));
		initPrefButton(prefDialog.findViewById(R.id.showSec));
		initPrefButton(prefDialog.findViewById(R.id.showCosec));
		initPrefButton(prefDialog.findViewById(R.id.showArcLength));
		initPrefButton(prefDialog.findViewById(R.id.showLabels));
		initPrefButton(prefDialog.findViewById(R.id.showValues));
		initPrefButton(prefDialog.findViewById(R.id.showMoreDigits));
		prefDialog.show();
	}

	private void initPrefButton(View view) {
		view.setOnClickListener(menuListener);
		setStartCheckBoxState(view); // set checkboxes
	}

	/**
	 * Each row view holds its own checkbox, looked up by id within the row.
	 */
	private void setStartCheckBoxState(View view) {
		boolean value = false;
		CheckBox checkBox;
		switch (view.getId()) {
		case R.id.showSin:
			value = Common.showSin;
			checkBox = (CheckBox) view.findViewById(R.id.checkBoxSin);
			break;
		case R.id.showCos:
			value = Common.showCos;
			checkBox = (CheckBox) view.findViewById(R.id.checkBoxCos);
			break;
		case R.id.showTg:
			value = Common.showTg;
			checkBox = (CheckBox) view.findViewById(R.id.checkBoxTg);
			break;
		case R.id.showCtg:
			value = Common.showCtg;
			checkBox = (CheckBox) view.findViewById(R.id.checkBoxCtg);
			break;
		case R.id.showSec:
			value = Common.showSec;
			checkBox = (CheckBox) view.findViewById(R.id.checkBoxSec);
			break;
		case R.id.showCosec:
			value = Common.showCosec;
			checkBox = (CheckBox) view.findViewById(R.id.checkBoxCosec);
			break;
		case R.id.showArcLength:
			value = Common.showArcLength;
			checkBox = (CheckBox) view.findViewById(R.id.checkBoxArcLength);
			break;
		case R.id.showLabels:
			value = Common.showLabels;
			checkBox = (CheckBox) view.findViewById(R.id.checkBoxLabels);
			break;
		case R.id.showMoreDigits:
			value = Common.showMoreDigits;
			checkBox = (CheckBox) view.findViewById(R.id.checkBoxMoreDigits);
			break;
		case R.id.showValues:
			value = Common.showValues;
			checkBox = (CheckBox) view.findViewById(R.id.checkBoxValues);
			break;
		default:
			// An unknown id gets a throwaway CheckBox so the setChecked call below still has a
			// target.
			checkBox = new CheckBox(getContext());
			break;
		}

		checkBox.setChecked(value);
	}

	/**
	 * Handles clicks on dialog rows and relies on circle having been found in onCreateView.
	 */
	View.OnClickListener menuListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			CheckBox checkBox;
			switch (view.getId()) {
			case R.id.showSin:
				checkBox = (CheckBox) view.findViewById(R.id.checkBoxSin);
				// The flag is set from the checkbox state before it is toggled at the end: a
				// checked Sin box with showSin true yields showSin false, then the box becomes
				// unchecked.
				Common.showSin = !checkBox.isChecked();
				circle.nosetup = true;
				break;
			case R.id.showCos:
				checkBox = (CheckBox) view.findViewById(R.id.checkBoxCos);
				Common.showCos = !checkBox.isChecked();
				circle.nosetup = true;
				break;
			case R.id.showTg:
				checkBox = (CheckBox) view.findViewById(R.id.checkBoxTg);
				Common.showTg = !checkBox.isChecked();
				circle.nosetup = true;
				break;
			case R.id.showCtg:
				checkBox = (CheckBox) view.findViewById(R.id.checkBoxCtg);
				Common.showCtg = !checkBox.isChecked();
				circle.nosetup = true;
				break;
			case R.id.showSec:
				checkBox = (CheckBox) view.findViewById(R.id.checkBoxSec);
				Common.showSec = !checkBox.isChecked();
				circle.nosetup = true;
				break;
			case R.id.showCosec:
				checkBox = (CheckBox) view.findViewById(R.id.checkBoxCosec);
				Common.showCosec = !checkBox.isChecked();
				circle.nosetup = true;
				break;
			case R.id.showArcLength:
				checkBox = (CheckBox) view.findViewById(R.id.checkBoxArcLength);
				Common.showArcLength = !checkBox.isChecked();
				circle.nosetup = true;
				break;
			case R.id.showLabels:
				checkBox = (CheckBox) view.findViewById(R.id.checkBoxLabels);
				Common.showLabels = !checkBox.isChecked();
				circle.nosetup = true;
				break;
			case R.id.showMoreDigits:
				checkBox = (CheckBox) view.findViewById(R.id.checkBoxMoreDigits);
				// These two views are looked up in the whole activity, not in the dialog.
				TextViewRobotoBlack precValues1 = (TextViewRobotoBlack) getActivity().findViewById(R.id.precValues1);
				TextViewRobotoBlack precValues2 = (TextViewRobotoBlack) getActivity().findViewById(R.id.precValues2);

				// Turning more digits on hides both views and sets the flag true; turning it off
				// shows them and sets it false.
				if (!checkBox.isChecked()) {
					precValues1.setVisibility(View.INVISIBLE);
					precValues2.setVisibility(View.INVISIBLE);
					Common.showMoreDigits = true;
				} else {
					precValues1.setVisibility(View.VISIBLE);
					precValues2.setVisibility(View.VISIBLE);
					Common.showMoreDigits = false;
				}

				// Raised here as well, besides circle.nosetup, when the digit setting changes.
				Common.changeAngle = true;
				circle.nosetup = true;
				break;
			case R.id.showValues:
				checkBox = (CheckBox) view.findViewById(R.id.checkBoxValues);
				Common.showValues = !checkBox.isChecked();
				circle.nosetup = true;
				break;
			default:
				checkBox = new CheckBox(getContext());
			}

			// Toggles the box last so that every case above could read the state it had before the
			// click.
			checkBox.setChecked(!checkBox.isChecked());
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result reads the extras; an empty string leaves the current value, and
		// a non-numeric string makes Float.valueOf throw.
		if (resultCode == Activity.RESULT_OK) {

			if (!data.getStringExtra("angleRadian").equals("")) {
				Common.angleRadian = Float.valueOf(data.getStringExtra("angleRadian"));
			}
			if (!data.getStringExtra("radius").equals("")) {
				float radius = Float.valueOf(data.getStringExtra("radius"));
				// Caps the radius: an entered "25000" becomes 10000, while "3.5" is kept as is.
				if (radius > 10000) {
					radius = 10000;
				}
				Common.radius = radius;
			}
			Common.changeAngle = true;

			// Writes the new angle and radius right away rather than waiting for onPause.
			savePreferences();
		}

		// Any other result code also sets changeAngle, so it ends up true after every return from
		// the entry screen.
		if (resultCode != Activity.RESULT_OK) {
			Common.changeAngle = true;
		}
	}

	/**
	 * Writes every setting under the same keys that getPreferences reads; apply commits them
	 * asynchronously.
	 */
	public void savePreferences() {
		SharedPreferences sPref = getActivity().getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();

		ed.putFloat("ANGLE_RADIAN", Common.angleRadian);
		ed.putFloat("RADIUS", Common.radius);
		ed.putInt("MODE", mode);
		ed.putBoolean("SHOWVALUES", Common.showValues);
		ed.putBoolean("SHOW_SIN", Common.showSin);
		ed.putBoolean("SHOW_COS", Common.showCos);
		ed.putBoolean("SHOW_TG", Common.showTg);
		ed.putBoolean("SHOW_CTG", Common.showCtg);
		ed.putBoolean("SHOW_SEC", Common.showSec);
		ed.putBoolean("SHOW_COSEC", Common.showCosec);
		ed.putBoolean("SHOWARCLENGTH", Common.showArcLength);
		ed.putBoolean("SHOWLABELS", Common.showLabels);
		ed.putBoolean("SHOWMOREDIGITS", Common.showMoreDigits);
		ed.putBoolean("SHOWBACKGROUNDIMAGE", Common.showBackgroundImage);

		ed.apply();
	}

	/**
	 * Fills Common and mode from the activity's private preferences; on first launch every show
	 * flag defaults to true except more digits and the background image, and the radius defaults
	 * to 1.
	 */
	public void getPreferences() {
		SharedPreferences sPref = getActivity().getPreferences(Context.MODE_PRIVATE);
		Common.angleRadian = sPref.getFloat("ANGLE_RADIAN", 0.5235988F); // pi / 6
		// The projections mode is the default on first launch.
		mode = sPref.getInt("MODE", CircleView.MODE_POLAR_PROJECTIONS);
		Common.showValues = sPref.getBoolean("SHOWVALUES", true);
		Common.showSin = sPref.getBoolean("SHOW_SIN", true);
		Common.showCos = sPref.getBoolean("SHOW_COS", true);
		Common.showTg = sPref.getBoolean("SHOW_TG", true);
		Common.showCtg = sPref.getBoolean("SHOW_CTG", true);
		Common.showSec = sPref.getBoolean("SHOW_SEC", true);
		Common.showCosec = sPref.getBoolean("SHOW_COSEC", true);
		Common.showArcLength = sPref.getBoolean("SHOWARCLENGTH", true);
		Common.showLabels = sPref.getBoolean("SHOWLABELS", true);
		Common.showMoreDigits = sPref.getBoolean("SHOWMOREDIGITS", false);
		Common.showBackgroundImage = sPref.getBoolean("SHOWBACKGROUNDIMAGE", false);

		Common.radius = sPref.getFloat("RADIUS", 1);
	}

	@Override
	public void onPause() {
		// Saves before the fragment pauses so that settings changed in the dialog survive a
		// restart.
		savePreferences();

		super.onPause();
	}
}
