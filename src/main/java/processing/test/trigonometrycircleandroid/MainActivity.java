/*
 * Hosts every screen of the app as a fragment in a single container and swaps screens from the
 * options menu. onCreate places the circle screen only on a fresh start. Each menu choice builds a
 * new fragment and passes it to show, which replaces whatever the container holds. The three
 * circle entries share one fragment class and differ only in the drawing mode. The values table
 * gets a callback that brings a circle screen back.
 */
package processing.test.trigonometrycircleandroid;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import processing.test.trigonometrycircleandroid.fragments.FragmentAnglesTransformations;
import processing.test.trigonometrycircleandroid.fragments.FragmentCircle;
import processing.test.trigonometrycircleandroid.fragments.FragmentCos;
import processing.test.trigonometrycircleandroid.fragments.FragmentCosec;
import processing.test.trigonometrycircleandroid.fragments.FragmentCtg;
import processing.test.trigonometrycircleandroid.fragments.FragmentFormulasBasic;
import processing.test.trigonometrycircleandroid.fragments.FragmentFormulasDifferencials;
import processing.test.trigonometrycircleandroid.fragments.FragmentFormulasDoubleAngle;
import processing.test.trigonometrycircleandroid.fragments.FragmentFormulasFunctionsMultiplication;
import processing.test.trigonometrycircleandroid.fragments.FragmentFormulasFunctionsSumAndDifference;
import processing.test.trigonometrycircleandroid.fragments.FragmentFormulasHalfAngle;
import processing.test.trigonometrycircleandroid.fragments.FragmentFormulasIntegrals;
import processing.test.trigonometrycircleandroid.fragments.FragmentFormulasPowerReduction;
import processing.test.trigonometrycircleandroid.fragments.FragmentFormulasSSP;
import processing.test.trigonometrycircleandroid.fragments.FragmentFormulasTripleAngle;
import processing.test.trigonometrycircleandroid.fragments.FragmentFunctionsValues;
import processing.test.trigonometrycircleandroid.fragments.FragmentSTriangle;
import processing.test.trigonometrycircleandroid.fragments.FragmentSec;
import processing.test.trigonometrycircleandroid.fragments.FragmentSin;
import processing.test.trigonometrycircleandroid.fragments.FragmentTg;

/**
 * The launcher: opens on the circle screen, and its menu opens every other screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Skipped when savedInstanceState is non-null, because the fragment manager has already
        // restored the previous fragment, and replacing it would throw away the screen the user
        // was on.
        if (savedInstanceState == null) show(new FragmentCircle());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Builds the screen list from the menu resource; returning true lets the menu be
        // displayed.
        getMenuInflater().inflate(R.menu.screens, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled id breaks out to return true, which marks the selection as consumed. Any
        // other id goes to the superclass, and its result is returned unchanged.
        switch (item.getItemId()) {
            case R.id.screenCircleProjections:
                // Each circle entry makes a fresh FragmentCircle, so the mode set here applies to
                // a new screen rather than changing the one already shown.
                showCircle(CircleView.MODE_POLAR_PROJECTIONS);
                break;
            case R.id.screenCircleTangents:
                showCircle(CircleView.MODE_POLAR_TANGENTES);
                break;
            case R.id.screenCircleCartesian:
                showCircle(CircleView.MODE_CARTESIAN);
                break;
            case R.id.screenSin:
                show(new FragmentSin());
                break;
            case R.id.screenCos:
                show(new FragmentCos());
                break;
            case R.id.screenTg:
                show(new FragmentTg());
                break;
            case R.id.screenCtg:
                show(new FragmentCtg());
                break;
            case R.id.screenSec:
                show(new FragmentSec());
                break;
            case R.id.screenCosec:
                show(new FragmentCosec());
                break;
            case R.id.screenSTriangle:
                show(new FragmentSTriangle());
                break;
            case R.id.screenFunctionsValues:
                // The values table gets a listener so it can ask for the circle. ScreensTest
                // checks that a tapped angle is first stored in the preferences and then appears
                // on the new circle.
                FragmentFunctionsValues values = new FragmentFunctionsValues();
                values.onNeedToShowAngleListener = new FragmentFunctionsValues.OnNeedToShowAngle() {
                    @Override
                    public void needToShowAngle() {
                        // Runs on the activity, so the new circle replaces the values table in the
                        // same container.
                        show(new FragmentCircle());
                    }
                };
                show(values);
                break;
            case R.id.screenFormulasSSP:
                show(new FragmentFormulasSSP());
                break;
            case R.id.screenFormulasBasic:
                show(new FragmentFormulasBasic());
                break;
            case R.id.screenFormulasDoubleAngle:
                show(new FragmentFormulasDoubleAngle());
                break;
            case R.id.screenFormulasTripleAngle:
                show(new FragmentFormulasTripleAngle());
                break;
            case R.id.screenFormulasHalfAngle:
                show(new FragmentFormulasHalfAngle());
                break;
            case R.id.screenFormulasPowerReduction:
                show(new FragmentFormulasPowerReduction());
                break;
            case R.id.screenFormulasSumAndDifference:
                show(new FragmentFormulasFunctionsSumAndDifference());
                break;
            case R.id.screenFormulasMultiplication:
                show(new FragmentFormulasFunctionsMultiplication());
                break;
            case R.id.screenAnglesTransformations:
                show(new FragmentAnglesTransformations());
                break;
            case R.id.screenFormulasDifferencials:
                show(new FragmentFormulasDifferencials());
                break;
            case R.id.screenFormulasIntegrals:
                show(new FragmentFormulasIntegrals());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showCircle(int mode) {
        FragmentCircle circle = new FragmentCircle();
        // setMode is called before the transaction is committed, so the fragment already carries
        // its mode when it is attached.
        circle.setMode(mode);
        show(circle);
    }

    private void show(Fragment fragment) {
        // replace removes the fragment currently in the container. No addToBackStack is used, so
        // Back leaves the activity instead of returning to the previous screen. commit is
        // asynchronous, so the new fragment appears only on a later pass of the main looper, which
        // is why the tests idle after opening a screen.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
