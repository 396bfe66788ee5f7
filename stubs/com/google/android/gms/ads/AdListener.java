/*
 * Stand-in for Google's ads SDK, which can't be had here: the callbacks of an ad, each doing
 * nothing unless overridden. See README.md.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
