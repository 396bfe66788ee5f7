/*
 * Stand-in for Google's ads SDK, which can't be had here: a plain view that keeps the banner's
 * place in the layout and shows nothing. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain View here; the real AdView is a ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reaches no network and loads no ad content. */
    public void loadAd(AdRequest request) {
    }
}
