/*
 * Pairs a name string with an int id and parcels them in that order, name first and id second. The
 * Parcel constructor reads them back in the same order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取兴趣爱好返回实体类
 */
public class Obtrain implements Parcelable {
	
	private String strName;
	private int id;
	
	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(strName);
		dest.writeInt(id);
	}
	/**
	 * Leaves strName null and id 0 until the setters run.
	 */
	public Obtrain(){};
	Obtrain(Parcel in) {
		strName = in.readString();
		id = in.readInt();
	}
	public static final Creator<Obtrain> CREATOR = new ObtrainCreator();
}
