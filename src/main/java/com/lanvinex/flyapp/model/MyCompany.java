/*
 * Carries a company's name and its ID, with the ID held as a String, through a Parcel. The ID is
 * written first and then the name, and the Parcel constructor must read them in that same order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的公司返回实体类
 */
public class MyCompany implements Parcelable {
	private String companyname;//公司名称
	private String companyid;//公司ID

	public String getCompanyid() {
		return companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	/**
	 * Returns the same static CREATOR instance declared below.
	 */
	public static Creator<MyCompany> getCREATOR() {
		return CREATOR;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(companyid);
		dest.writeString(companyname);
	}
	public MyCompany(){
		
	}
	MyCompany(Parcel in) {
		companyid = in.readString();
		companyname = in.readString();
	}
	public static final Creator<MyCompany> CREATOR = new MyCompanyCreator();
}
