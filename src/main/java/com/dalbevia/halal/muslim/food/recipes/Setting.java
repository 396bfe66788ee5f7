/*
 * Settings screen for the values the recipe screens read from the shared preferences file. It
 * shows the saved text size in brackets and a checkbox. The checkbox's boolean decides whether
 * RecipesDetail runs full screen. Tapping a row changes and commits one value, and the restore
 * button writes the defaults back. After each change the visible values are read back from the
 * store, so the screen always shows what is saved.
 */
package com.dalbevia.halal.muslim.food.recipes;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbevia.halal.muslim.food.recipes.constant.Constant;

public class Setting extends Activity implements View.OnClickListener {
    private RelativeLayout sizeLayout, backgroundColorLayout, textColorLayout,
            notificationLayout;
    private TextView sizeTextView;
    private TextView backgroundTextView, colourTextView;
    private CheckBox notificationCheckbox;
    private Button restoreBtn;
    /**
     * Same meaning as in the list screen's dialog: 0 until the seek bar moves, then 8 plus the
     * progress.
     */
    private int size;
    private SharedPreferences settingPreference;

    protected void onCreate(Bundle savedInstanceState) {

        settingPreference = getSharedPreferences(Constant.SETTING_PREFERENCE,
                MODE_PRIVATE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        settingPreference = getSharedPreferences(Constant.SETTING_PREFERENCE,
                MODE_PRIVATE);
        sizeLayout = findViewById(R.id.sizeLayout);
        notificationLayout = findViewById(R.id.notificationLayout);
        sizeTextView = findViewById(R.id.sizeTextView);
        notificationCheckbox = findViewById(R.id.notificationCheckbox);
        restoreBtn = findViewById(R.id.restoreBtn);
        setPreference();

        sizeLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        restoreBtn.setOnClickListener(this);
    }

    /**
     * Copies the stored values into the views; it is called at start and again after a restore so
     * the labels match the store.
     */
    private void setPreference() {
        sizeTextView.setText("[ "
                + settingPreference.getInt(
                Constant.SETTING_TEXT_SIZE_KEY, 16) + " ]");
        notificationCheckbox.setChecked((settingPreference.getBoolean(Constant.SETTING_NOTIFICATION_CHECK_KEY,
                true)));

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.sizeLayout:
                sizePopup();
                break;
            case R.id.notificationLayout:
                // The row flips the checkbox itself, and the new state is saved at once, so there
                // is no separate save step.
                if (notificationCheckbox.isChecked()) {
                    notificationCheckbox.setChecked(false);
                } else {
                    notificationCheckbox.setChecked(true);
                }
                SharedPreferences.Editor editor = settingPreference.edit();
                editor.putBoolean(Constant.SETTING_NOTIFICATION_CHECK_KEY,
                        notificationCheckbox.isChecked());
                editor.commit();
                break;

            case R.id.restoreBtn:
                SharedPreferences.Editor editor1 = settingPreference.edit();

                editor1.putInt(Constant.SETTING_TEXT_SIZE_KEY, 16);
                // The colour keys are reset to 0, which the recipe screens read as black.
                editor1.putInt(Constant.SETTING_TEXT_COLOR_KEY, 0);
                editor1.putInt(Constant.SETTING_TEXT_BG_COLOR_KEY, 0);
                editor1.putBoolean(Constant.SETTING_NOTIFICATION_CHECK_KEY, true);
                editor1.putBoolean(Constant.SETTING_BOOK_CHECK_KEY, true);
                editor1.commit();

                setPreference();
                Toast.makeText(getApplicationContext(),
                        "Setting restored successfully ", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void sizePopup() {
        final Dialog dialog = new Dialog(Setting.this, R.style.CustomStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.newseeting);


        final SeekBar sizeSeekBar = dialog
                .findViewById(R.id.sizeSeekBar);


        final TextView textTxtView = dialog
                .findViewById(R.id.textTxtView);
        Button okButton = dialog.findViewById(R.id.okButton);
        Button cancelButton = dialog
                .findViewById(R.id.cancelButton);



        // Progress is the size minus 8, the same mapping the list screen uses.
        sizeSeekBar.setProgress(settingPreference.getInt(Constant.SETTING_TEXT_SIZE_KEY, 16) - 8);
        textTxtView.setTextSize(settingPreference.getInt(Constant.SETTING_TEXT_SIZE_KEY, 16));
        // Cleared for each dialog so that pressing OK without moving the thumb takes the dismiss
        // branch.
        size = 0;

        sizeSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        textTxtView.setTextSize(size);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        size = 8 + progress;
                    }
                });


        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the thumb was never moved, the dialog closes without writing.
                if (size != 0) {
                    SharedPreferences.Editor editor = settingPreference.edit();


                    editor.putInt(Constant.SETTING_TEXT_SIZE_KEY, size);


                    editor.commit();
                    dialog.cancel();

                    // Reads the committed value back rather than using size, so the label shows
                    // what was stored.
                    sizeTextView.setText("[ "
                            + settingPreference.getInt(
                            Constant.SETTING_TEXT_SIZE_KEY, 16) + " ]");
                } else {
                    dialog.dismiss();
                }

            }

        });


        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });
        dialog.show();
    }
}
