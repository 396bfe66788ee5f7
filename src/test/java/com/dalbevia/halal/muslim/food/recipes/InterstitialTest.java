/*
 * Robolectric tests of the recipe page's interstitial ad. Each builds RecipesDetail and swaps its
 * mInterstitialAd for a Mockito spy so that calls can be verified. It then advances the main
 * looper's clock instead of really waiting. One test checks that the ad is shown only after about
 * three seconds and is then loaded again. The other checks that the page stops asking an ad that
 * never loads whether it has loaded once back is pressed.
 */
package com.dalbevia.halal.muslim.food.recipes;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void recipePageShowsInterstitialAfterDelayAndReloadsIt() {
        RecipesDetail detail = Robolectric.buildActivity(RecipesDetail.class, RecipesFlowTest.recipeIntent()).setup().get();
        InterstitialAd ad = spy(detail.mInterstitialAd);
        detail.mInterstitialAd = ad;

        // Checking at 2.9 s and again at 3.1 s pins the delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        verify(ad, never()).show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        verify(ad).show();
        verify(ad).loadAd(any());
    }

    @Test
    public void recipePageStopsWaitingForAnAdThatNeverLoadsOnceLeft() {
        RecipesDetail detail = Robolectric.buildActivity(RecipesDetail.class, RecipesFlowTest.recipeIntent()).setup().get();
        InterstitialAd ad = spy(detail.mInterstitialAd);
        // doReturn avoids calling the real isLoaded while the spy is stubbed.
        doReturn(false).when(ad).isLoaded();
        detail.mInterstitialAd = ad;

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        detail.onBackPressed();
        // Drops the calls made before leaving, so the checks below cover only the 10 s after it.
        clearInvocations(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        verify(ad, never()).isLoaded();
        verify(ad, never()).show();
    }
}
