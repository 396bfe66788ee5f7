/*
 * Tests of the Setting screen, reached the way the system reaches app preferences: by resolving
 * ACTION_APPLICATION_PREFERENCES for this package. One test drives the size dialog and the
 * notification row, then checks the label, the stored preferences and the recipe page that reads
 * them. The other checks that restore writes back size 16 and the checked flag, and reports this
 * in a toast.
 */
package com.dalbevia.halal.muslim.food.recipes;

import static com.dalbevia.halal.muslim.food.recipes.TextSizeTest.settings;
import static com.dalbevia.halal.muslim.food.recipes.TextSizeTest.sizeDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalbevia.halal.muslim.food.recipes.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    static Setting openSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_APPLICATION_PREFERENCES).setPackage(app.getPackageName());
        // resolveActivity returns null when no activity of the package declares that action, which
        // fails the test here with a NullPointerException.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(Setting.class.getName(), name);
        return Robolectric.buildActivity(Setting.class, intent).setup().get();
    }

    static String shownSize(Setting setting) {
        return ((TextView) setting.findViewById(R.id.sizeTextView)).getText().toString();
    }

    @Test
    public void settingsChangeSizeAndFlagThatRecipePageUses() {
        Setting setting = openSettings();
        assertEquals("[ 16 ]", shownSize(setting));
        // Progress maps to size as progress + 8, both here and in TextSizeTest: 10 gives 18, shown
        // as [ 18 ].
        sizeDialog(setting, R.id.sizeLayout, 10, R.id.okButton);
        assertEquals("[ 18 ]", shownSize(setting));
        assertEquals(18, settings().getInt(Constant.SETTING_TEXT_SIZE_KEY, 0));
        // Reopening leaves the bar where the dialog puts it, at 10, so the dialog starts from the
        // stored 18 minus 8; cancel then changes nothing.
        Dialog dialog = sizeDialog(setting, R.id.sizeLayout, -1, R.id.cancelButton);
        assertEquals(10, ((SeekBar) dialog.findViewById(R.id.sizeSeekBar)).getProgress());

        CheckBox checkBox = setting.findViewById(R.id.notificationCheckbox);
        assertTrue(checkBox.isChecked());
        // The click goes to the surrounding row, which toggles the checkbox and stores its new
        // state.
        setting.findViewById(R.id.notificationLayout).performClick();
        assertFalse(checkBox.isChecked());
        assertFalse(settings().getBoolean(Constant.SETTING_NOTIFICATION_CHECK_KEY, true));

        RecipesDetail detail = Robolectric.buildActivity(RecipesDetail.class, RecipesFlowTest.recipeIntent()).setup().get();
        assertEquals(18f, ((TextView) detail.findViewById(R.id.detailTxt)).getTextSize(), 0f);
        assertTrue(RecipesFlowTest.fullScreen(detail));
    }

    @Test
    public void restorePutsDefaultsBack() {
        settings().edit().putInt(Constant.SETTING_TEXT_SIZE_KEY, 30)
                .putBoolean(Constant.SETTING_NOTIFICATION_CHECK_KEY, false).commit();
        Setting setting = openSettings();
        assertEquals("[ 30 ]", shownSize(setting));

        setting.findViewById(R.id.restoreBtn).performClick();
        assertEquals("[ 16 ]", shownSize(setting));
        assertTrue(((CheckBox) setting.findViewById(R.id.notificationCheckbox)).isChecked());
        assertEquals(16, settings().getInt(Constant.SETTING_TEXT_SIZE_KEY, 0));
        assertTrue(settings().getBoolean(Constant.SETTING_NOTIFICATION_CHECK_KEY, false));
        // The text must match exactly, trailing space included.
        assertEquals("Setting restored successfully ", ShadowToast.getTextOfLatestToast());
    }
}
