/*
 * Describes one selectable row: an id, a display name, and two flags for showing a value and an
 * arrow. It is parcelled as name, two flag bytes, then id, and can also be written with Java
 * serialization.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CommonSelect implements Parcelable, Serializable {
	
	private int id;
	/**
	 * Starts as an empty string, and both flags start false, so an object built with the
	 * no-argument constructor has no null name.
	 */
	private String name = "";
	private boolean isValueVisible = false;
	private boolean isArrowVisible = false;
	

	public CommonSelect() {
	
	}

	/**
	 * Reads name, then two bytes as booleans, where any nonzero byte means true, then the id. This
	 * matches the order in writeToParcel.
	 */
	CommonSelect(Parcel src) {
		name = src.readString();
		isValueVisible = (src.readByte() != 0);
		isArrowVisible = (src.readByte() != 0);
		id = src.readInt();
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isValueVisible() {
		return isValueVisible;
	}

	public void setIsValueVisible(boolean isValueVisible) {
		this.isValueVisible = isValueVisible;
	}

	public boolean isArrowVisible() {
		return isArrowVisible;
	}

	public void setIsArrowVisible(boolean isArrowVisible) {
		this.isArrowVisible = isArrowVisible;
	}

	/**
	 * Android looks up this public static field by name to rebuild CommonSelect objects from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<CommonSelect> CREATOR = new CommonSelectCreator();

	public static Creator<CommonSelect> getCREATOR() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		// Each boolean becomes one byte, 1 for true and 0 for false; for example, value shown and
		// arrow hidden writes 1 and then 0.
		dest.writeByte((byte) (isValueVisible ? 1 : 0));
		dest.writeByte((byte) (isArrowVisible ? 1 : 0));
		dest.writeInt(id);
	}

}
