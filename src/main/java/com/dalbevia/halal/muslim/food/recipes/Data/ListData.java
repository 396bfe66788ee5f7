/*
 * Plain holder for one list entry, with public mutable fields.
 */
package com.dalbevia.halal.muslim.food.recipes.Data;

public class ListData {

	public String title;
	public String description;
	public String image;
	public int textsize;
	public int textcolor;

	/**
	 * Color comes before size here, the reverse of the field order.
	 */
	public ListData(String titletxt, String description, String image,
			int txt_color, int txt_size) {

		this.title = titletxt;
		this.description = description;
		this.image = image;
		this.textsize = txt_size;
		this.textcolor = txt_color;

	}
}
