package com.dalbevia.halal.muslim.food.recipes.Data;

public class ListData {

	public String title;
	public String discription;
	public String image;
	public int textsize;
	public int textcolor;

	/**
	 * The argument order is colour then size, the reverse of the field order.
	 */
	public ListData(String titletxt, String discriptio, String bitmap,
			int txt_color, int txt_size) {

		this.title = titletxt;
		this.discription = discriptio;
		this.image = bitmap;
		this.textsize = txt_size;
		this.textcolor = txt_color;

	}
}
