/*
 * Stand-in for the Google Mobile Ads interstitial: there is no ad network here, so no ad ever
 * loads. It counts the load requests it is given and never shows anything.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public int loadRequests;

    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
        loadRequests++;
    }

    public void show() {
    }
}
