/*
 * Holds one subscription record as a plain bean of ID numbers and display strings, and lets
 * Android pass it between components as a Parcelable. writeToParcel flattens the thirteen fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Subscribe implements Parcelable {
	private int nID;
	private String strCreateTime;
	private int nLocationID;
	/**
	 * Kept as a String and parcelled with writeString/readString, so changing its type means
	 * changing the setter, writeToParcel and the Parcel constructor together.
	 */
	private String nTradeID;
	private String nCategoryProfessionID;
	private int nCategorySalaryID;
	private int nClassID;
	private int nSort;
	private String strTrade;
	private String strArea;
	private String strSalary;
	private String strprefession;
	private String strClass;

	public String getnCategoryProfessionID() {
		return nCategoryProfessionID;
	}

	public void setnCategoryProfessionID(String nCategoryProfessionID) {
		this.nCategoryProfessionID = nCategoryProfessionID;
	}

	public String getnTradeID() {
		return nTradeID;
	}

	public void setnTradeID(String nTradeID) {
		this.nTradeID = nTradeID;
	}

	public int getnCategorySalaryID() {
		return nCategorySalaryID;
	}

	public void setnCategorySalaryID(int nCategorySalaryID) {
		this.nCategorySalaryID = nCategorySalaryID;
	}

	public int getnClassID() {
		return nClassID;
	}

	public void setnClassID(int nClassID) {
		this.nClassID = nClassID;
	}

	public int getnID() {
		return nID;
	}

	public void setnID(int nID) {
		this.nID = nID;
	}

	public int getnLocationID() {
		return nLocationID;
	}

	public void setnLocationID(int nLocationID) {
		this.nLocationID = nLocationID;
	}

	public int getnSort() {
		return nSort;
	}

	public void setnSort(int nSort) {
		this.nSort = nSort;
	}

	public String getStrArea() {
		return strArea;
	}

	public void setStrArea(String strArea) {
		this.strArea = strArea;
	}

	public String getStrClass() {
		return strClass;
	}

	public void setStrClass(String strClass) {
		this.strClass = strClass;
	}

	public String getStrCreateTime() {
		return strCreateTime;
	}

	public void setStrCreateTime(String strCreateTime) {
		this.strCreateTime = strCreateTime;
	}

	public String getStrprefession() {
		return strprefession;
	}

	public void setStrprefession(String strprefession) {
		this.strprefession = strprefession;
	}

	public String getStrSalary() {
		return strSalary;
	}

	public void setStrSalary(String strSalary) {
		this.strSalary = strSalary;
	}

	public String getStrTrade() {
		return strTrade;
	}

	public void setStrTrade(String strTrade) {
		this.strTrade = strTrade;
	}

	/**
	 * Leaves every int field at 0 and every String at null until setters run; both zeros and null
	 * Strings survive parcelling.
	 */
	public Subscribe() {
		super();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel entries carry no names, so this write order is the format: adding, removing or
		// reordering a field here needs the same change in Subscribe(Parcel), or every later read
		// shifts onto the wrong value or type.
		dest.writeInt(this.nID);
		dest.writeString(this.strCreateTime);
		dest.writeInt(this.nLocationID);
		dest.writeString(this.nTradeID);
		dest.writeString(this.nCategoryProfessionID);
		dest.writeInt(this.nCategorySalaryID);
		dest.writeInt(this.nClassID);
		dest.writeInt(this.nSort);
		dest.writeString(this.strTrade);
		dest.writeString(this.strArea);
		dest.writeString(this.strSalary);
		dest.writeString(this.strprefession);
		dest.writeString(this.strClass);
	}

	/**
	 * Reads the fields back in exactly the order writeToParcel wrote them.
	 */
	protected Subscribe(Parcel in) {
		this.nID = in.readInt();
		this.strCreateTime = in.readString();
		this.nLocationID = in.readInt();
		this.nTradeID = in.readString();
		this.nCategoryProfessionID = in.readString();
		this.nCategorySalaryID = in.readInt();
		this.nClassID = in.readInt();
		this.nSort = in.readInt();
		this.strTrade = in.readString();
		this.strArea = in.readString();
		this.strSalary = in.readString();
		this.strprefession = in.readString();
		this.strClass = in.readString();
	}

	/**
	 * Android looks up this public static field by the name CREATOR to rebuild Subscribe objects
	 * from a Parcel.
	 */
	public static final Creator<Subscribe> CREATOR = new Creator<Subscribe>() {
		@Override
		public Subscribe createFromParcel(Parcel source) {
			return new Subscribe(source);
		}

		@Override
		public Subscribe[] newArray(int size) {
			// Slots in the returned array start as null.
			return new Subscribe[size];
		}
	};
}
