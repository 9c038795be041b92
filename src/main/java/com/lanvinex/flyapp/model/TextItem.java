/*
 * Pairs a text string with a color ID as a mutable holder.
 */
package com.lanvinex.flyapp.model;

public class TextItem {

	private String string;
	/**
	 * Starts at -1; only the two-argument constructor or setColorId change it.
	 */
	private int colorId = -1;

	public TextItem() {
		super();
	}

	public TextItem(String string, int colorId) {
		super();
		this.string = string;
		this.colorId = colorId;
	}

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}

	public int getColorId() {
		return colorId;
	}

	public void setColorId(int colorId) {
		this.colorId = colorId;
	}

}
