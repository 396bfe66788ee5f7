/*
 * Robolectric tests that follow the app's path from the category list (MainActivity) through a
 * category's recipes (Recipe) to a recipe page (RecipesDetail). They check each screen's text,
 * text size and image colour, and the intent handed to the next screen. The static helpers read
 * rows by asking the adapter for them, tap rows, find a row by its title and sample image colours;
 * SettingTest, TextSizeTest, InterstitialTest and StartApp reuse them. Each test builds its
 * activities fresh with nothing stored, so sizes and flags start at their defaults.
 */
package com.dalbevia.halal.muslim.food.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbevia.halal.muslim.food.recipes.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipesFlowTest {

    /**
     * Builds the row straight from the adapter with no view to reuse, so it works before the
     * ListView has laid out any children and always yields a new view.
     */
    static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a row of the activity's list and returns the intent that it started. */
    static Intent tap(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        // The position is passed as the row id as well, so a listener reading either argument sees
        // the same index.
        list.performItemClick(row(activity, position), position, position);
        // Takes the most recent started intent off the shadow's record, giving null if the tap
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A linear search of the adapter by title text. A missing title throws AssertionError, so a
     * bare call, as for Chana Masala, works as an assertion that the row exists.
     */
    static int position(Activity activity, String title) {
        ListView list = activity.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text(row(activity, i), R.id.titleTextView).equals(title)) return i;
        }
        throw new AssertionError(title + " is not listed");
    }

    /** Checks the colour at the centre of the shown image: each placeholder has its own (JPEG's within 8). */
    static void assertImageColour(int expected, View view, int id) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view.findViewById(id)).getDrawable()).getBitmap();
        int actual = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Shifts 0, 8 and 16 compare blue, green and red one at a time, ignoring alpha, each
        // within 8 to absorb JPEG loss. For 0x1565C0 the expected bytes are red 0x15, green 0x65
        // and blue 0xC0; a sampled 0xFF1A63BD differs by 5, 2 and 3 and passes. The failure
        // message shows the sampled colour in hex.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(Integer.toHexString(actual), (expected >> shift) & 0xFF, (actual >> shift) & 0xFF, 8);
        }
    }

    static boolean fullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * Opens the Chicken Biryani page of South Asian directly, without tapping through the lists;
     * the other test classes reuse it.
     */
    static Intent recipeIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), RecipesDetail.class)
                .putExtra("Country", "South Asian").putExtra("CountryReci", "Chicken Biryani");
    }

    @Test
    public void mainListShowsCategoriesFromAsset() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listView);
        // Two categories are expected, and row 1 is South Asian.
        assertEquals(2, list.getAdapter().getCount());
        View row = row(main, 1);
        assertEquals("South Asian", text(row, R.id.titleTextView));
        assertEquals("Curries, rice and lentils from Pakistan, India and Bangladesh", text(row, R.id.description));
        assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.titleTextView)).getCurrentTextColor());
        assertImageColour(0x1565C0, row, R.id.imageView);
    }

    @Test
    public void tappingCategoryOpensRecipeListingItsTextFiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = tap(main, 1);
        assertEquals(Recipe.class.getName(), intent.getComponent().getClassName());
        assertEquals("South Asian", intent.getStringExtra("Country"));

        Recipe recipe = Robolectric.buildActivity(Recipe.class, intent).setup().get();
        assertEquals("South Asian", ((TextView) recipe.findViewById(R.id.headerTextView)).getText().toString());
        ListView list = recipe.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertImageColour(0x2E7D32, row(recipe, position(recipe, "Chicken Biryani")), R.id.imageView);
        position(recipe, "Chana Masala");
    }

    @Test
    public void tappingRecipeOpensItsPage() {
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), Recipe.class).putExtra("Country", "South Asian");
        Recipe recipe = Robolectric.buildActivity(Recipe.class, toList).setup().get();
        Intent intent = tap(recipe, position(recipe, "Chicken Biryani"));
        assertEquals(RecipesDetail.class.getName(), intent.getComponent().getClassName());

        RecipesDetail detail = Robolectric.buildActivity(RecipesDetail.class, intent).setup().get();
        assertEquals("Chicken Biryani", ((TextView) detail.findViewById(R.id.headerTextView)).getText().toString());
        TextView body = detail.findViewById(R.id.detailTxt);
        String text = body.getText().toString();
        assertTrue(text, text.startsWith("Serves 6\n\nIngredients\n- 1 kg halal chicken, cut in pieces\n"));
        assertTrue(text, text.endsWith("cook on the lowest heat for 20 minutes, then fluff gently and serve.\n"));
        // 16 is the size used when none is stored, matching the [ 16 ] default that SettingTest
        // sees.
        assertEquals(16f, body.getTextSize(), 0f);
        // The image is looked up through the decor view, since assertImageColour takes a view to
        // search in.
        assertImageColour(0x2E7D32, detail.getWindow().getDecorView(), R.id.imageView);
    }

    @Test
    public void recipePageIsFullScreenOnlyWithNotificationSettingOff() {
        assertFalse(fullScreen(Robolectric.buildActivity(RecipesDetail.class, recipeIntent()).setup().get()));

        // commit writes synchronously, so the activity built next reads the flag as false; with
        // nothing stored, the page is not full screen.
        TextSizeTest.settings().edit().putBoolean(Constant.SETTING_NOTIFICATION_CHECK_KEY, false).commit();
        assertTrue(fullScreen(Robolectric.buildActivity(RecipesDetail.class, recipeIntent()).setup().get()));
    }
}
