/*
 * Stand-in for the Android support library's Fragment: the support library is not served by the
 * registries here, so this hands everything on to the platform's android.app.Fragment.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
