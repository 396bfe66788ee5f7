/*
 * Shows the splash layout, then a background thread waits in 100 ms steps until 800 ms have been
 * counted and opens MainActivity.
 */
package com.dalbevia.halal.muslim.food.recipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SplashScreen extends Activity {

    Context mContext;
    private long ms = 0;
    private long splashDuration = 800;
    private boolean splashActive = true;
    private boolean paused = false;
    String path = "/IslamicApps/";

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        splashScreen();


    }

    //Handler for intent to MainActivity
    private void splashScreen() {
        Thread myThread = new Thread() {

            public void run() {
                try {
                    // Counts 800 ms in eight steps of 100 ms; a step is only counted while paused
                    // is false.
                    while (splashActive && ms < splashDuration) {
                        if (!paused)
                            ms = ms + 100;
                        sleep(100);
                    }
                } catch (Exception e) {
                } finally {

                    // After the splash screen duration, route to
                    // MainActivity.
                    Intent i = new Intent(SplashScreen.this, MainActivity.class);

                    // Placed in finally so that MainActivity is still started if the sleep throws.
                    startActivity(i);


                }
            }
        };
        myThread.start();
    }

}
