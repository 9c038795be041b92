/*
 * Carries two integer percentages, a completeness value and an offer value, as a Parcelable.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompletePercentList implements Parcelable {

	private int nCompletePercent;// 完善度
	private int nOfferPercent;
	
	public void setNCompletePercent(int nCompletePercent) {
		this.nCompletePercent = nCompletePercent;
	}

	public void setNOfferPercent(int nOfferPercent) {
		this.nOfferPercent = nOfferPercent;
	}

	public int getNCompletePercent() {
		return nCompletePercent;
	}

	public int getNOfferPercent() {
		return nOfferPercent;
	}

	public static final Creator<CompletePercentList> CREATOR = new CompletePercentListCreator();

	public static Creator<CompletePercentList> getCREATOR() {
		return CREATOR;
	}

	public CompletePercentList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Completeness is written first and offer second, and the constructor reads them back in
		// that order, so reordering either side would exchange the two values.
		dest.writeInt(nCompletePercent);
		dest.writeInt(nOfferPercent);
		
	}
	
	CompletePercentList(Parcel src){
		nCompletePercent=src.readInt();
		nOfferPercent=src.readInt();
	}

}
