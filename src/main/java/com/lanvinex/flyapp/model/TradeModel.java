/*
 * Parcelable record of an industry field the user chose: id, name and an int similarity
 * percentage, parceled in that order and rebuilt by the package-private constructor.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 记录用户选择的领域
 */
public class TradeModel implements Parcelable {
    /**
     * 行业领域编号
     */
    private int nTid;
    /**
     * 描述
     */
    private String strTrade;

    /**
     * No range check is applied, so values outside 0 to 100 are stored as given.
     */
    private int nSamePercent;// 相似度

    public int getnSamePercent() {
        return nSamePercent;
    }

    public void setnSamePercent(int nSamePercent) {
        this.nSamePercent = nSamePercent;
    }

    public int getnTid() {
        return nTid;
    }

    public void setnTid(int nTid) {
        this.nTid = nTid;
    }

    public String getStrTrade() {
        return strTrade;
    }

    public void setStrTrade(String strTrade) {
        this.strTrade = strTrade;
    }

    /**
     * Static getter returning the same CREATOR instance as the public field.
     */
    public static Creator<TradeModel> getCREATOR() {
        return CREATOR;
    }

    public TradeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.nTid);
        out.writeString(this.strTrade);
        out.writeInt(this.nSamePercent);
    }

    /**
     * Reads int, String, int to match writeToParcel.
     */
    TradeModel(Parcel in) {
        this.nTid = in.readInt();
        this.strTrade = in.readString();
        this.nSamePercent = in.readInt();
    }

    public static final Parcelable.Creator<TradeModel> CREATOR = new TradeModelCreator();
}
