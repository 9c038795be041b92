/*
 * Pairs a major's numeric ID with its name and parcels them as one int followed by one string,
 * which the Parcel constructor reads back in that order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取专业列表返回的实体类
 */
public class Major implements Parcelable {

	private int nPid;//专业ID
	private String strProfession;//专业名称

	public int getnPid() {
		return nPid;
	}

	public void setnPid(int nPid) {
		this.nPid = nPid;
	}

	public String getStrProfession() {
		return strProfession;
	}

	public void setStrProfession(String strProfession) {
		this.strProfession = strProfession;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(nPid);
		dest.writeString(strProfession);
	}
	public Major(){
		
	}
	/**
	 * Protected, so it is reachable from this package and from subclasses.
	 */
	protected Major(Parcel in) {
		nPid = in.readInt();
		strProfession = in.readString();
	}

	public static final Creator<Major> CREATOR = new MajorCreator();
}
