/*
 * Tests of the text-size dialog opened from the category list and the recipe list. sizeDialog
 * drives the dialog, and settings() reads the preference file the app keeps the size in; the
 * dialog shows the stored size as progress size − 8. On MainActivity, OK stores the size and
 * restarts the activity. On the recipe list the shown titles change once the looper runs, and
 * RecipesDetail picks the size up when it is built.
 */
package com.dalbevia.halal.muslim.food.recipes;

import static com.dalbevia.halal.muslim.food.recipes.RecipesFlowTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalbevia.halal.muslim.food.recipes.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextSizeTest {

    static SharedPreferences settings() {
        // Opens the same file the app uses, named by Constant.SETTING_PREFERENCE; the other test
        // classes reuse it to seed and read settings.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SETTING_PREFERENCE, Context.MODE_PRIVATE);
    }

    /** Taps the view that opens the size dialog, moves the bar unless progress is negative, and presses a button. */
    static Dialog sizeDialog(Activity activity, int opener, int progress, int button) {
        activity.findViewById(opener).performClick();
        // This is the latest dialog Robolectric saw, or null if the opener showed none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A negative progress leaves the bar where the dialog put it, so the test can check what
        // the dialog preloads.
        if (progress >= 0) ((SeekBar) dialog.findViewById(R.id.sizeSeekBar)).setProgress(progress);
        dialog.findViewById(button).performClick();
        return dialog;
    }

    static float titleSize(Activity activity) {
        return ((TextView) row(activity, 0).findViewById(R.id.titleTextView)).getTextSize();
    }

    @Test
    public void mainListDialogSavesSizeAndListComesBackInIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = sizeDialog(main, R.id.editButton, 12, R.id.okButton);
        assertFalse(dialog.isShowing());
        assertEquals(16f, ((TextView) dialog.findViewById(R.id.textTxtView)).getTextSize(), 0f);
        // Progress 12 stores 12 + 8 = 20.
        assertEquals(20, settings().getInt(Constant.SETTING_TEXT_SIZE_KEY, 0));

        // MainActivity applies the new size by starting itself again and finishing; a fresh
        // instance built from that intent shows its titles at 20.
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(20f, titleSize(Robolectric.buildActivity(MainActivity.class, again).setup().get()), 0f);
    }

    @Test
    public void mainListDialogKeepsStoredSizeOnUnmovedOkAndOnCancel() {
        settings().edit().putInt(Constant.SETTING_TEXT_SIZE_KEY, 20).commit();
        // A stored 20 opens the bar at 20 − 8 = 12, and OK without moving it keeps 20.
        Dialog dialog = sizeDialog(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.editButton, -1, R.id.okButton);
        assertEquals(12, ((SeekBar) dialog.findViewById(R.id.sizeSeekBar)).getProgress());
        assertEquals(20, settings().getInt(Constant.SETTING_TEXT_SIZE_KEY, 0));

        // Moving the bar to 2 would give 10, but cancel stores nothing.
        dialog = sizeDialog(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.editButton, 2, R.id.cancelButton);
        assertFalse(dialog.isShowing());
        assertEquals(20, settings().getInt(Constant.SETTING_TEXT_SIZE_KEY, 0));
    }

    @Test
    public void recipeListDialogSizeReachesListAndRecipePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Recipe.class).putExtra("Country", "Middle Eastern");
        ActivityController<Recipe> controller = Robolectric.buildActivity(Recipe.class, intent).setup();
        sizeDialog(controller.get(), R.id.editButton, 4, R.id.okButton);
        // Progress 4 stores 4 + 8 = 12.
        assertEquals(12, settings().getInt(Constant.SETTING_TEXT_SIZE_KEY, 0));

        // Runs the work posted on the main looper; the check after it shows the open list redrawn
        // at 12 without a restart.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12f, titleSize(controller.get()), 0f);
        RecipesDetail detail = Robolectric.buildActivity(RecipesDetail.class, RecipesFlowTest.recipeIntent()).setup().get();
        assertEquals(12f, ((TextView) detail.findViewById(R.id.detailTxt)).getTextSize(), 0f);
    }
}
