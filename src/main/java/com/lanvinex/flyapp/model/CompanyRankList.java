/*
 * Holds one company ranking row: id; company, area and trade names; average salary as text; and
 * rank position. It is parcelled as an int, four strings and an int, and the package-private
 * Parcel constructor reads them back in that same order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyRankList implements Parcelable {
	private int nId;
	private String companyName;
	private String areaName;
	/**
	 * Stored as a string, so any formatting or units are kept as received; nothing here computes
	 * it.
	 */
	private String averageSalary;
	private String tradeName;
	private int rank;

	public String getTradename() {
		return tradeName;
	}

	public void setTradename(String tradeName) {
		this.tradeName = tradeName;
	}

	public int getnId() {
		return nId;
	}

	public void setnId(int nId) {
		this.nId = nId;
	}

	public String getCompanyname() {
		return companyName;
	}

	public void setCompanyname(String companyName) {
		this.companyName = companyName;
	}

	public String getAreaname() {
		return areaName;
	}

	public void setAreaname(String areaName) {
		this.areaName = areaName;
	}

	public String getAveragesalary() {
		return averageSalary;
	}

	public void setAveragesalary(String averageSalary) {
		this.averageSalary = averageSalary;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public static final Parcelable.Creator<CompanyRankList> CREATOR = new CompanyRankListCreator();

	public static Creator<CompanyRankList> getCREATOR() {
		return CREATOR;
	}

	public CompanyRankList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is nId, companyName, areaName, averageSalary, tradeName, rank; tradeName comes
		// after salary even though its accessors are listed first.
		dest.writeInt(nId);
		dest.writeString(companyName);
		dest.writeString(areaName);
		dest.writeString(averageSalary);
		dest.writeString(tradeName);
		dest.writeInt(rank);

	}

	/**
	 * Package-private, and it must consume the same sequence of int, four strings, int that
	 * writeToParcel produces.
	 */
	CompanyRankList(Parcel src) {
		nId = src.readInt();
		companyName = src.readString();
		areaName = src.readString();
		averageSalary = src.readString();
		tradeName = src.readString();
		rank = src.readInt();
	}

}
