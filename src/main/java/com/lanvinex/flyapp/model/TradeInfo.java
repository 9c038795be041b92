/*
 * Parcelable detail entry for one industry field: an id, a name, an int nRange and an int
 * selection flag, parceled in the order id, name, range, flag by writeToParcel and read back in
 * the same order by the protected constructor. Trade restores its pList children through this
 * class's CREATOR.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行业领域详细描述
 */
public class TradeInfo implements Parcelable {
    /**
     * 行业领域编号
     */
    private int nTid;
    /**
     * 描述
     */
    private String strTrade;

    private int nRange;

    /**
     * The selection flag is stored as an int, and the setter does not restrict it to 0 or 1.
     */
    public int getHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(int hasSelect) {
        this.hasSelect = hasSelect;
    }

    /**
     * 1 为选中 0为没有选中
     */
    private int hasSelect;

    public int getnRange() {
        return nRange;
    }

    public void setnRange(int nRange) {
        this.nRange = nRange;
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

    public TradeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.nTid);
        out.writeString(this.strTrade);
        out.writeInt(this.nRange);
        out.writeInt(this.hasSelect);
    }

    protected TradeInfo(Parcel in) {
        this.nTid = in.readInt();
        this.strTrade = in.readString();
        this.nRange = in.readInt();
        this.hasSelect = in.readInt();
    }

    public static final Parcelable.Creator<TradeInfo> CREATOR = new TradeInfoCreator();
}
