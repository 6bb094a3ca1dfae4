/*
 * Keeps one interstitial ad, built on the application context of the first activity passed in.
 * Each call to displayInterstitial shows the ad if one is loaded, or else asks for a new one, so
 * the first call only starts loading.
 */
package processing.test.trigonometrycircleandroid;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's one interstitial advert: shown when it is loaded, otherwise asked for.
 */
public class Advert {
    private static Advert instance;
    final InterstitialAd interstitial;

    private Advert(Activity activity) {
        interstitial = new InterstitialAd(activity.getApplicationContext());
    }

    public static Advert getInstance(Activity activity) {
        if (instance == null) instance = new Advert(activity);
        return instance;
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) interstitial.show();
        else interstitial.loadAd(new AdRequest.Builder().build());
    }
}
