/*
 * Walks the app from its launcher intent. show builds each activity with Robolectric, prints its
 * class name and every non-empty text in its window, and returns it so that the next intent can
 * come from it. The splash's own started intent is picked up through awaitStarted. After that,
 * each entry of the taps property taps that row of the current activity's list.
 */
package com.dalbevia.halal.muslim.food.recipes;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric from its launcher and prints each screen's text. Not a test: the
 * README runs it with -Dtest=StartApp; -Dtaps=1,0 then taps those list rows one after another.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        activity = show(SplashScreenTest.awaitStarted(activity));
        // The default empty string splits into one empty entry, which is skipped, so no taps
        // happen. Empty entries, as in 1,,0, are skipped as well, and a non-number throws
        // NumberFormatException.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            System.out.println("tap row " + tap.trim());
            // tap gives null if the row started nothing, and show then fails on it.
            activity = show(RecipesFlowTest.tap(activity, Integer.parseInt(tap.trim())));
        }
    }

    private static Activity show(Intent intent) {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must name its component explicitly, since its class is loaded by that
            // name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // ListView is tested before ViewGroup because a ListView is also a ViewGroup. Its children
        // are only the rows laid out so far, so every row is built from the adapter instead and
        // prefixed with the index that taps takes.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                System.out.print("  [" + i + "]");
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
    }
}
