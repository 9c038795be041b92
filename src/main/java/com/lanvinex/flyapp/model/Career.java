/*
 * Holds an id and a name, both strings, and can be sent as a Parcelable or written with Java
 * serialization.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Career implements Parcelable, Serializable {
	/**
	 * These fields have package access, so code in the same package can read them without the
	 * accessors.
	 */
	String nId;
	String strName;

	public String getnId() {
		return nId;
	}

	public void setnId(String nId) {
		this.nId = nId;
	}

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(nId);
		dest.writeString(strName);

	}

	public static final Parcelable.Creator<Career> CREATOR = new CareerCreator();

	public Career() {
	}

	/**
	 * Reads nId, then strName, the order writeToParcel uses.
	 */
	Career(Parcel src) {
		nId = src.readString();
		strName = src.readString();
	}

}
