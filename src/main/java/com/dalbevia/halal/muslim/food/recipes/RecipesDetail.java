/*
 * Shows one recipe. The text comes from the asset "<Country>/<CountryReci>.txt" and the photo from
 * "<Country>/<CountryReci>.jpg", and the saved text size and two asset fonts are applied. The
 * window goes full screen when the stored boolean is false, and a banner ad loads. An interstitial
 * is requested at once. Three seconds later the screen checks every 100 ms until the interstitial
 * has loaded and then shows it, and closing the ad requests the next one.
 */
package com.dalbevia.halal.muslim.food.recipes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalbevia.halal.muslim.food.recipes.constant.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;

public class RecipesDetail extends Activity {

    TextView detailTxtView;
    private TextView headerTextView;
    /**
     * Static, so the text outlives this activity; readFile clears it before reading a new file.
     */
    private static String detail = "";
    private static SharedPreferences settingpreferences;
    InterstitialAd mInterstitialAd;
    private Context context;
    private RelativeLayout parent;
    private ImageView imageView;
    private String countryName, countryReci;
    private int textcolor, textsize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        settingpreferences = getSharedPreferences(Constant.SETTING_PREFERENCE,
                MODE_PRIVATE);
        // The flag defaults to true, so full screen is only used after the user has cleared the
        // checkbox in Setting.
        if (!settingpreferences.getBoolean(Constant.SETTING_NOTIFICATION_CHECK_KEY,
                true)) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Android requires window features to be requested before setContentView, so this line and
        // the flags above must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        textsize = settingpreferences.getInt(Constant.SETTING_TEXT_SIZE_KEY,
                16);
        setContentView(R.layout.list_detail);


        AdView mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Same rule as the list screen: a stored 0 means black.
        if (settingpreferences.getInt(
                Constant.SETTING_TEXT_COLOR_KEY, 0) == 0) {
            textcolor = Color.BLACK;
        } else {
            textcolor = settingpreferences.getInt(
                    Constant.SETTING_TEXT_COLOR_KEY, 0);
        }
        textsize = settingpreferences.getInt(Constant.SETTING_TEXT_SIZE_KEY,
                16);

        imageView = findViewById(R.id.imageView);
        detailTxtView = findViewById(R.id.detailTxt);
        headerTextView = findViewById(R.id.headerTextView);
        // Both font files are looked up at the root of the assets folder.
        Typeface face = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        Typeface face2 = Typeface.createFromAsset(getAssets(),"Roboto-Medium.ttf");

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            countryName = extras.getString("Country");
            countryReci = extras.getString("CountryReci");
            headerTextView.setTypeface(face2);
            headerTextView.setText(countryReci);
            readFile();


        }

        // With "Egypt" as the country and "Koshari" as the recipe, the image is read from
        // "Egypt/Koshari.jpg"; if nothing can be decoded, null is set and no picture shows.
        imageView.setImageBitmap(getBitmapFromAsset(countryReci + ".jpg"));

        detailTxtView.setText(detail);
        detailTxtView.setTypeface(face);
        detailTxtView.setTextSize(textsize);
        interstitialAd();

    }

    /**
     * Sets up the interstitial, starts its first load and schedules the first attempt to show it
     * three seconds later.
     */
    public void interstitialAd() {

        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads a fresh ad after each close so that a later show has one ready.
                requestNewInterstitialAd(mInterstitialAd);
            }
        };

        mInterstitialAd.setAdListener(adListener);

        // Load ads into Interstitial Ads
        requestNewInterstitialAd(mInterstitialAd);

        //call the handler to show the interstitial add
        handler(3000);
    }

    private void handler(long delay) {

        // The Handler is created on the UI thread in onCreate, so displayData runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                displayData();
            }
        }, delay);
    }

    private void displayData() {

        // Showing interstitial ad, or checking again shortly, while the screen is still open
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            // Polls again in 100 ms with no limit on attempts; only the finishing check above ends
            // the loop if the ad never loads.
            handler(100);
        }

    }

    // Request for interstitial ad
    private void requestNewInterstitialAd(InterstitialAd interstitialAd) {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //load the image from the assets folder of the country, named after the recipe file
    private Bitmap getBitmapFromAsset(String imageName) {

        AssetManager assetManager = getAssets();
        Bitmap bitImage = null;
        InputStream stream = null;

        try {

            // Returns null on any failure, such as a missing file or a null country, because the
            // exception is caught below.
            stream = assetManager.open(countryName + "/" + imageName);
            bitImage = BitmapFactory.decodeStream(stream);
            stream.close();


        } catch (Exception e) {
            e.toString();
        }
        return bitImage;
    }


    //read the file and assign to details string
    private void readFile() {

        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    getAssets().open(countryName + "/" + countryReci + ".txt"), "UTF-8"));
            String str;
            detail = "";
            // readLine strips line endings, so each line is added back with "\n" to keep the
            // file's line breaks.
            while ((str = in.readLine()) != null) {
                if (str.matches(".*")) {
                    detail += str + "\n";
                } else {
                    detail += str;
                }

            }

            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
