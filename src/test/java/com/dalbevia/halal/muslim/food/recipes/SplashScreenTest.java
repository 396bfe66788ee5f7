/*
 * Checks that the launcher intent opens SplashScreen, that the splash starts nothing during setup,
 * and that it starts MainActivity later.
 */
package com.dalbevia.halal.muslim.food.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherShowsSplashThenStartsMainActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // peek leaves the record in place, so awaitStarted can still take it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals(MainActivity.class.getName(), awaitStarted(splash).getComponent().getClassName());
    }

    /** Waits up to 5 s for the activity to start another one, as SplashScreen does from its thread. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        // Sleeps in real time rather than idling the looper, because the start comes from another
        // thread. 100 tries of 50 ms give about 5 s, and a timeout returns null, which fails
        // callers with a NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
