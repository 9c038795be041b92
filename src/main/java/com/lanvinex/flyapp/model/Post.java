/*
 * Holds a position's ID and name, both as Strings. It implements Parcelable and Serializable, so
 * it can travel in a Parcel, written ID first and then name, or through Java serialization.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 获取职位列表实体类
 */
public class Post implements Parcelable,Serializable{
	
	/**
	 * The fields are package-private, so classes in this package can read them directly without
	 * the getters.
	 */
	String nId;//职位ID
	String strName;//职位名称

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
	public Post(){}
	Post(Parcel in) {
		nId = in.readString();
		strName = in.readString();
	}
	public static final Creator<Post> CREATOR = new PostCreator();
}
