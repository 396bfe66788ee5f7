/*
 * Binds a list of ListData items to rows of the listadapter layout. Each row shows the item's
 * title, its description and a PNG image read from the app assets. getView inflates a row only
 * when no recycled view is given, keeps its three views in a ViewHolder stored as the row's tag,
 * and sets text size, color and font once per inflated row. The image file name is the item's
 * title plus ".png", looked up under the constructor's folder, or at the asset root when folder is
 * null.
 */
package com.dalbevia.halal.muslim.food.recipes.Adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbevia.halal.muslim.food.recipes.Data.ListData;
import com.dalbevia.halal.muslim.food.recipes.R;

import java.io.InputStream;
import java.util.ArrayList;

public class ListAdapter1 extends ArrayAdapter<ListData> {
	private ArrayList<ListData> arrayList = new ArrayList<ListData>();
	private Context context;
	private String folder;
	public TextView titleTextView;
	int textColor = 0;
	int textSize = 0;
	/**
	 * textcolor and textSize apply to both text views of each newly inflated row, and getView
	 * reads items from objects by position.
	 */
	public ListAdapter1(Context context, int textViewResourceId, ArrayList<ListData> objects, String folder, int textcolor, int textSize) {
		super(context, textViewResourceId, objects);

		this.arrayList = objects;
		this.context = context;
		this.folder = folder;
		this.textColor = textcolor;
		this.textSize = textSize;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View rowView = convertView;

		// Both typefaces are loaded from assets on every getView call, including calls that reuse
		// a row.
		Typeface font2 = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
		Typeface font3 = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
		if (rowView == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.listadapter, null);
			viewHolder = new ViewHolder();

			viewHolder.imageView = rowView.findViewById(R.id.imageView);
			viewHolder.titleTextView = rowView.findViewById(R.id.titleTextView);
			viewHolder.description = rowView.findViewById(R.id.description);

			// setTextSize takes scaled pixels, so a textSize of 18 gives 18sp text.
			viewHolder.titleTextView.setTextSize(textSize);
			viewHolder.description.setTextSize(textSize);

			viewHolder.titleTextView.setTextColor(textColor);
			viewHolder.description.setTextColor(textColor);

			// These run after the textColor calls, so rows always end up with white text.
			viewHolder.titleTextView.setTextColor(Color.WHITE);
			viewHolder.description.setTextColor(Color.WHITE);


			viewHolder.titleTextView.setTypeface(font3);
			viewHolder.description.setTypeface(font2);
			rowView.setTag(viewHolder);
		} else {
			// A recycled row already carries its styled ViewHolder as its tag, so only the content
			// below is rebound.
			viewHolder = (ViewHolder) rowView.getTag();
		}
		// When title is null, a recycled row keeps the previous item's title and image;
		// description below behaves the same way.
		if (arrayList.get(position).title != null) {
			viewHolder.titleTextView.setText(arrayList.get(position).title);
			// For the title "Kebab" and the folder "meat", this opens the asset "meat/Kebab.png".
			viewHolder.imageView.setImageBitmap(getBitmapFromAsset(arrayList.get(position).title + ".png"));
		}
		if (arrayList.get(position).description != null) {
			viewHolder.description.setText(arrayList.get(position).description);
		}


		return rowView;
	}

	/**
	 * Caches a row's views so that reused rows skip findViewById.
	 */
	public static class ViewHolder {
		public TextView titleTextView;
		public ImageView imageView;
		public TextView description;
	}


	/**
	 * Returns the decoded bitmap, or null when opening or decoding throws; setImageBitmap(null)
	 * then leaves the row without an image.
	 */
	private Bitmap getBitmapFromAsset(String strName) {
		AssetManager assetManager = context.getAssets();
		InputStream istr = null;
		try {
			if (folder != null) {
				istr = assetManager.open(folder + "/" + strName);
			} else {
				istr = assetManager.open(strName);
			}
			Bitmap bitmap = BitmapFactory.decodeStream(istr);
			istr.close();

			return bitmap;
		} catch (Exception e) {
			e.toString();


		}

		return null;
	}

}
