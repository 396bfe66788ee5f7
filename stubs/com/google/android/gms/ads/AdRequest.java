/*
 * Stand-in for Google's ads SDK, which can't be had here: a request that carries nothing, since
 * no ad is fetched. See README.md.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
