/*
 * Holds two percentage figures for the user's resume and parcels them as two ints, completion
 * first and offer rate second. The Parcel constructor mirrors that order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取我的简历返回实体类
 */
public class MyResume implements Parcelable {
	private int nCompletePercent;//显示简历完成度
	private int nOfferPercent;//显示收到offer的人比率

	public int getnCompletePercent() {
		return nCompletePercent;
	}

	public void setnCompletePercent(int nCompletePercent) {
		// No range check is applied, so any int is stored and parceled as given.
		this.nCompletePercent = nCompletePercent;
	}

	public int getnOfferPercent() {
		return nOfferPercent;
	}

	public void setnOfferPercent(int nOfferPercent) {
		this.nOfferPercent = nOfferPercent;
	}

	public static Creator<MyResume> getCREATOR() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(nCompletePercent);
		dest.writeInt(nOfferPercent);
	}
	public MyResume(){
		
	}
	MyResume(Parcel in) {
		nCompletePercent = in.readInt();
		nOfferPercent = in.readInt();
	}
	public static final Creator<MyResume> CREATOR = new MyResumeCreator();
}
