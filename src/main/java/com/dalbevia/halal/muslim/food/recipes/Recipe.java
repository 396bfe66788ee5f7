/*
 * Lists the recipes for one country folder and lets the reader change the list's text size.
 * onCreate reads the folder name from the "Country" extra. Each onStart rebuilds arrayList from
 * the .txt assets in that folder, builds the adapter with the saved colour and size, and shows the
 * list. A tap passes the chosen title and the folder to RecipesDetail. The edit button opens a
 * size dialog that writes SETTING_TEXT_SIZE_KEY and then calls recreate(), so the next onStart
 * builds the list with the new size.
 */
package com.dalbevia.halal.muslim.food.recipes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dalbevia.halal.muslim.food.recipes.Adapter.ListAdapter1;
import com.dalbevia.halal.muslim.food.recipes.Data.ListData;
import com.dalbevia.halal.muslim.food.recipes.constant.Constant;

import java.util.ArrayList;

public class Recipe extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView listView;
    private ArrayAdapter<ListData> adapter;

    private ImageView editBtn;
    private SharedPreferences settingpreferences;
    private RelativeLayout parent;
    private int textcolor, textsize;
    /**
     * Filled by readFile in onStart and handed to the adapter, so a position from onItemClick
     * indexes the same entry the user tapped.
     */
    private ArrayList<ListData> arrayList = new ArrayList<>();
    private TextView headerTextView;
    /**
     * Holds the "Country" extra; it is used as the asset folder name, the header text and an extra
     * for the detail screen, and stays null if no extras were passed.
     */
    private String countryName;
    /**
     * New text size chosen in the dialog; 0 means the seek bar was not moved, otherwise it is 8
     * plus the seek bar progress.
     */
    private int size;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        settingpreferences = getSharedPreferences(Constant.SETTING_PREFERENCE,
                MODE_PRIVATE);
        setContentView(R.layout.activity_main);

        AdView mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        editBtn = findViewById(R.id.editButton);
        listView = findViewById(R.id.listView);
        parent = findViewById(R.id.parent);

        editBtn.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            countryName = extras.getString("Country");

        }
        listView = findViewById(R.id.listView);


    }

    @Override
    public void onStart() {
        super.onStart();

        // A stored colour of 0 counts as unset and falls back to black; Setting's restore writes
        // 0, so restoring also gives black text.
        if (settingpreferences.getInt(Constant.SETTING_TEXT_COLOR_KEY, 0) == 0) {
            textcolor = Color.BLACK;
        } else {
            textcolor = settingpreferences.getInt(Constant.SETTING_TEXT_COLOR_KEY, 0);
        }
        // 16 is the text size used until the user saves one.
        textsize = settingpreferences.getInt(Constant.SETTING_TEXT_SIZE_KEY, 16);


        headerTextView = findViewById(R.id.headerTextView);
        headerTextView.setText(countryName);

        // Must run before the size check below, because the list is rebuilt from the assets on
        // every start.
        readFile(countryName);

        // The adapter is only built when the folder held at least one .txt file; an empty or
        // missing folder leaves the list with no adapter.
        if (arrayList.size() > 0) {
            adapter = new ListAdapter1(this, R.layout.listadapter, arrayList, countryName, textcolor, textsize);
            listView.setAdapter(adapter);
            listView.setBackgroundResource(R.drawable.graybox11);
            listView.setDivider(new ColorDrawable(Color.LTGRAY));
            listView.setDividerHeight(4);

            onRestart();
        }
        listView.setOnItemClickListener(this);

    }

    //read the file and adding into the arrayList
    private void readFile(String foldername) {
        AssetManager am = getAssets();
        // onStart runs again on every return, so start from an empty list
        arrayList.clear();

        try {
            // Any failure here, such as a missing folder, is caught below and leaves the list
            // empty because it was cleared first.
            String[] s = am.list(foldername);

            for (int j = 0; j < s.length; j++) {

                if (s[j].endsWith(".txt")) {

                    // The file name up to the first ".txt" is passed twice, so "Kabsa.txt" becomes
                    // "Kabsa"; files without that ending are skipped.
                    arrayList.add(new ListData(s[j].substring(0, s[j].indexOf(".txt")), null, s[j].substring(0, s[j].indexOf(".txt")), textcolor, textcolor));
                }

            }
        } catch (Exception e) {

            e.toString();
        }
    }

    //starting new Activity at the time of item selecting
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // RecipesDetail joins these two extras into the asset paths "<Country>/<CountryReci>.txt"
        // and ".jpg", so the title must equal the file name minus its extension.
        Intent i = new Intent(this, RecipesDetail.class);
        i.putExtra("CountryReci", arrayList.get(position).title);
        i.putExtra("Country", countryName);
        startActivity(i);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editButton:

                final Dialog dialog = new Dialog(this, R.style.CustomStyle);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.newseeting);

                final SeekBar sizeSeekBar = dialog
                        .findViewById(R.id.sizeSeekBar);

                final TextView textTxtView = dialog
                        .findViewById(R.id.textTxtView);
                final Button okButton = dialog.findViewById(R.id.okButton);
                Button cancelButton = dialog
                        .findViewById(R.id.cancelButton);


                try {
                    // Seek bar progress is the size minus 8, so the default size 16 puts the thumb
                    // at progress 8.
                    sizeSeekBar.setProgress(settingpreferences.getInt(Constant.SETTING_TEXT_SIZE_KEY, 16) - 8);
                    textTxtView.setTextSize(settingpreferences.getInt(Constant.SETTING_TEXT_SIZE_KEY, 16));
                    // Reset for each dialog so that an OK press without dragging writes nothing.
                    size = 0;

                    sizeSeekBar
                            .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                @Override
                                public void onStopTrackingTouch(SeekBar arg0) {
                                    // The preview text is resized only when the thumb is released,
                                    // not on every step.
                                    textTxtView.setTextSize(size);
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar,
                                                              int progress, boolean fromUser) {
                                    // Progress 0 gives size 8 and progress 12 gives size 20.
                                    size = 8 + progress;
                                }
                            });


                    okButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            try {
                                SharedPreferences.Editor editor = settingpreferences.edit();

                                // size stays 0 when the seek bar was not moved
                                if (size != 0) {
                                    editor.putInt(Constant.SETTING_TEXT_SIZE_KEY, size);
                                }

                                // commit() writes synchronously, so the recreate() below already
                                // reads the new size.
                                editor.commit();
                                refreshListTheme();
                                dialog.cancel();
                                settingpreferences = getSharedPreferences(Constant.SETTING_PREFERENCE,
                                        MODE_PRIVATE);
                                dialog.dismiss();

                            } catch (Exception e) {

                            }
                            // Runs after the try block even if saving failed; rebuilding the
                            // activity makes onStart apply the stored size to a new adapter.
                            recreate();

                        }


                    });


                    cancelButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.cancel();
                        }
                    });
                    dialog.show();


                } catch (Exception e) {

                }
                break;
        }
    }

    //refreshing the list theme
    private void refreshListTheme() {
        // Reads the saved size and falls back to the dialog's value if nothing is stored.
        textsize = settingpreferences.getInt(Constant.SETTING_TEXT_SIZE_KEY, size);

        settingpreferences = getSharedPreferences(Constant.SETTING_PREFERENCE,
                MODE_PRIVATE);

    }

}
