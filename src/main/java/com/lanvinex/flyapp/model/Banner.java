/*
 * Describes a banner entry (id, name, picture, link, title, sort order, type, size and a backup
 * string) and moves it between Android components as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and that order is not declaration order:
 * width and height come last.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner  implements  Parcelable{

	private int nId;
	private String  name;
	private String  picture;
	private String  url;
	private String  strTitle;
	private int     sort;
	private int width;
	private int height;
	private int type;
	private String  backup;

	/**
	 * Reads ten values and must mirror writeToParcel step by step, because a Parcel keeps no field
	 * names and one swapped int or string would shift every later value.
	 */
	protected Banner(Parcel in) {
		nId = in.readInt();
		name = in.readString();
		picture = in.readString();
		url = in.readString();
		strTitle = in.readString();
		sort = in.readInt();
		type = in.readInt();
		backup = in.readString();
		// Width and height are read after backup, matching their position at the end of
		// writeToParcel.
		width = in.readInt();
		height= in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(nId);
		dest.writeString(name);
		dest.writeString(picture);
		dest.writeString(url);
		dest.writeString(strTitle);
		dest.writeInt(sort);
		dest.writeInt(type);
		dest.writeString(backup);
		dest.writeInt(width);
		dest.writeInt(height);

	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	/**
	 * Android finds this public static field by name when rebuilding a Banner from a Parcel.
	 */
	public static final Creator<Banner> CREATOR = new BannerCreator();

	public static Creator<Banner> getCREATOR() {
		return CREATOR;
	}

	public String getBackup() {
		return backup;
	}

	public void setBackup(String backup) {
		this.backup = backup;
	}


	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getnId() {
		return nId;
	}

	public void setnId(int nId) {
		this.nId = nId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public Banner() {
	}
}
