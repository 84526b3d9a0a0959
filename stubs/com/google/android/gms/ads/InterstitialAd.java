// Stand-in for Google Mobile Ads' InterstitialAd: no ad server exists here, so a load request makes
// the ad loaded at once and showing a loaded ad uses it up. The ad service's callbacks to the
// listener are the host's part, so it keeps none.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
