/*
 * Stand-in for Google's ads SDK, which can't be had here: no network and no ad content. It
 * counts as loaded once loadAd was called; show() shows nothing, clears that and tells the
 * listener that the ad was closed, as if it was closed at once. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once here; the real ad loads asynchronously over the network.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
