/*
 * Bundles a list of TradeModel entries with an int percentage for passing through a Parcel. The
 * list goes through Java serialization inside the Parcel rather than element-wise Parcelable
 * writing.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 获取行业列表
 */
public class MyTrade implements Parcelable {
    private ArrayList<TradeModel> arrTrade;
    private int nSamePercent;

	public ArrayList<TradeModel> getArrTrade() {
		return arrTrade;
	}

	public void setArrTrade(ArrayList<TradeModel> arrTrade) {
		this.arrTrade = arrTrade;
	}

	public int getnSamePercent() {
		return nSamePercent;
	}

	public void setnSamePercent(int nSamePercent) {
		this.nSamePercent = nSamePercent;
	}

	public static Creator<MyTrade> getCREATOR() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeSerializable serializes the whole ArrayList, so each TradeModel in it must be
		// Serializable or the write fails.
		dest.writeSerializable(arrTrade);
		dest.writeInt(nSamePercent);
	}
	public MyTrade(){
		
	}
	MyTrade(Parcel in) {
		// The result comes back as a raw ArrayList and is cast without checking element types.
		arrTrade = (ArrayList) in.readSerializable();
		nSamePercent = in.readInt();
	}
	public static final Creator<MyTrade> CREATOR = new MyTradeCreator();
}
