// Stand-in for Google Mobile Ads' InterstitialAd: no ad server exists here, so a load request makes
// the ad loaded at once and showing a loaded ad uses it up.
package com.google.android.gms.ads;

public class InterstitialAd {
    private boolean loaded;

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
