/*
 * Shows a list of categories read from a bundled text asset, styled with a text color and size
 * kept in shared preferences, and opens the Recipe screen for the tapped row with its title passed
 * as the "Country" extra. onStart reads the settings, then fills the list through readFile and
 * ListAdapter1. The edit button opens a size dialog; its OK button saves the chosen size and calls
 * onRestart, which starts a fresh MainActivity and finishes this one so the new size is applied.
 * Lifecycle callbacks also write a boolean under "inAppBuyStatus" in a separate preference file.
 */
package com.dalbevia.halal.muslim.food.recipes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.google.android.gms.ads.InterstitialAd;
import com.dalbevia.halal.muslim.food.recipes.Adapter.ListAdapter1;
import com.dalbevia.halal.muslim.food.recipes.Data.ListData;
import com.dalbevia.halal.muslim.food.recipes.constant.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class MainActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener{
	
	private ListView listView;
	/**
	 * Filled by readFile and handed to the adapter; onItemClick indexes it directly by list
	 * position.
	 */
	private ArrayList<ListData> arrayList=new ArrayList<ListData>();
	private ArrayAdapter<ListData> adapter;
	private TextView sizeTextView;
	private ImageView editBtn;
	private RelativeLayout parent;
	/**
	 * textsize is what the adapter and list entries receive; size holds the dialog's seek bar
	 * choice, where 0 means no choice made yet.
	 */
	private int textsize, size;
	/**
	 * Both preference fields open the same file: this one serves the size dialog, the other serves
	 * onCreate, onStart and refreshListTheme.
	 */
	private SharedPreferences settingPreference;
	private SharedPreferences settingpreferences;
	private int textcolor;
	private InterstitialAd interstitial;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		settingpreferences = getSharedPreferences(Constant.SETTING_PREFERENCE, MODE_PRIVATE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
		
		settingPreference = getSharedPreferences(Constant.SETTING_PREFERENCE, MODE_PRIVATE);
		textsize = settingpreferences.getInt(Constant.SETTING_TEXT_SIZE_KEY, size);
		editBtn = findViewById(R.id.editButton);
		sizeTextView = findViewById(R.id.sizeTextView);
		listView = findViewById(R.id.listView);
		parent=findViewById(R.id.parent);	
		editBtn.setOnClickListener(this);
	}	
	@Override
	public void onStart() {
		IsItempurchase = true;
		SaveBuyStatusPref(IsItempurchase);
		super.onStart();
			// A stored color of 0 is treated as unset and falls back to black.
			if(settingpreferences.getInt(Constant.SETTING_TEXT_COLOR_KEY, 0)==0){
				textcolor=Color.BLACK;
			}
			else{
				textcolor=settingpreferences.getInt(Constant.SETTING_TEXT_COLOR_KEY, 0);
			}
			// Read before readFile because every ListData built there takes the current color and
			// size.
			textsize=settingpreferences.getInt(Constant.SETTING_TEXT_SIZE_KEY, 16);

			readFile();
			// The adapter is set only when at least one entry was read, so an empty or unreadable
			// asset leaves the list without an adapter.
			if(arrayList.size() > 0)
			{
				adapter = new ListAdapter1(this, R.layout.listadapter, arrayList, null,textcolor,textsize);
				listView.setAdapter(adapter);
				listView.setBackgroundResource(R.drawable.graybox11);
				listView.setDivider(new ColorDrawable(Color.LTGRAY));
				listView.setDividerHeight(4);
			}
		listView.setOnItemClickListener(this);
	}

	private void readFile()
	{
		try {
	    	BufferedReader bufferReader = new BufferedReader(new InputStreamReader(getAssets().open("Main Catagory Info.txt"),"UTF-8"));
		    String line;
		    while( (line = bufferReader.readLine()) != null)
		    {
		    	// Entries are line pairs: a title line, then the next line as the second field,
		    	// with blank lines skipped. For example "Soups", "Warm dishes", "" gives one entry
		    	// titled "Soups"; a final title with no following line gets null as its second
		    	// field.
		    	if(!line.equalsIgnoreCase(""))
		    	{
		    	   arrayList.add(new ListData(line, bufferReader.readLine(), line, textcolor,textsize));
		    	   
		    	}
		    }
		    bufferReader.close();
		} catch (MalformedURLException e) {
		    e.printStackTrace();
		} catch (IOException e) {
		    e.printStackTrace();
		}
	}
	
	
	@Override
	protected void onStop() {
		IsItempurchase=true;
		SaveBuyStatusPref(IsItempurchase);
		super.onStop();
	}
	
	
	
	@Override
	protected void onDestroy() {
		IsItempurchase=false;
		SaveBuyStatusPref(IsItempurchase);
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		IsItempurchase=false;
		SaveBuyStatusPref(IsItempurchase);
		super.onBackPressed();
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int index,long id) 
	{
		Intent intent = new Intent(MainActivity.this, Recipe.class);
		intent.putExtra("Country", arrayList.get(index).title);
		startActivity(intent);
	}


	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.editButton:
			final Dialog dialog = new Dialog(MainActivity.this,R.style.CustomStyle);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.newseeting);
			final SeekBar sizeSeekBar = dialog.findViewById(R.id.sizeSeekBar);
			final TextView textTxtView=dialog.findViewById(R.id.textTxtView);
			Button okButton = dialog.findViewById(R.id.okButton);
			Button cancelButton = dialog.findViewById(R.id.cancelButton);
			try{
				// Progress is the size minus 8, so a stored 16 puts the bar at 8, and
				// onProgressChanged adds the 8 back.
				sizeSeekBar.setProgress(settingPreference.getInt(Constant.SETTING_TEXT_SIZE_KEY, 16) - 8);
				textTxtView.setTextSize(settingPreference.getInt(Constant.SETTING_TEXT_SIZE_KEY, 16));
				size=0;
				sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
				{
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// The preview text changes only when the user lets go of the bar.
						textTxtView.setTextSize(size);

					}
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {	}
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
						size=8+progress;
					}
				});
				okButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) 
					{
						try{
							SharedPreferences.Editor editor1= settingPreference.edit();
							if (size != 0)
								editor1.putInt(Constant.SETTING_TEXT_SIZE_KEY,size);
							editor1.commit();
							refreshListTheme();
							dialog.cancel();
							settingPreference = getSharedPreferences(Constant.SETTING_PREFERENCE, MODE_PRIVATE);
							dialog.dismiss();
						}catch(Exception e){
						}
							// Runs even when saving threw, restarting the screen so the list is
							// rebuilt with the saved size.
							onRestart();
					}
				});
				cancelButton.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
				dialog.show();
			}
			catch (Exception e) {
				// the dialog is not shown if its views could not be set up
			}
		break;
		}
	}
	
	private void refreshListTheme()
	{
		// The current size serves as the default only when the key is absent; the list itself is
		// redrawn by the restart, not here.
		textsize=settingpreferences.getInt(Constant.SETTING_TEXT_SIZE_KEY, size);
		settingpreferences = getSharedPreferences(Constant.SETTING_PREFERENCE, MODE_PRIVATE);
	}
	
	
	//INAP
		Boolean IsItempurchase = false;
		
		@Override
		protected void onRestart() {
			IsItempurchase = true;
			SaveBuyStatusPref(IsItempurchase);
			super.onRestart();

			// Starting a new instance and finishing this one rebuilds the list from scratch; this
			// path also runs when the system restarts the stopped activity.
			Intent i = new Intent(MainActivity.this, MainActivity.class);
			startActivity(i);
			finish();

			
		}

		/**
		 * Returns the flag written by SaveBuyStatusPref, or false if it was never written.
		 */
		private Boolean LoadBuyStatusPref() {

			SharedPreferences gameSettings = getSharedPreferences(
					"InApp_Purchase_Status", 0);
			Boolean Ipur = gameSettings.getBoolean("inAppBuyStatus", false);
			return Ipur;
		}

		private void SaveBuyStatusPref(Boolean buyStatus) {
			SharedPreferences gameSettings = getSharedPreferences(
					"InApp_Purchase_Status", 0);
			SharedPreferences.Editor prefEditor = gameSettings.edit();
			prefEditor.putBoolean("inAppBuyStatus", buyStatus);
			// commit writes synchronously, so the flag is stored before the calling lifecycle
			// method continues.
			prefEditor.commit();
		}

		// End In App Purchase Commands------------

}
