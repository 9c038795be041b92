/*
 * Parcelable industry field that also carries paging state for loading its TradeInfo children: a
 * page number starting at 1, a canLoad flag starting true, and a pList that the no-arg constructor
 * sets to an empty list. writeToParcel and the protected Parcel constructor mirror each other
 * field by field, so any new field must be added at the same position in both.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业领域
 */
public class Trade implements Parcelable {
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
     * hasSelect and nSelectedNum are parceled after the paging fields, and the reader expects them
     * at exactly that position.
     */
    private int hasSelect;// 1 为选中 0为没有选中
    private int nSelectedNum;// 选中人数

    public int getnSelectedNum() {
        return nSelectedNum;
    }

    public void setnSelectedNum(int nSelectedNum) {
        this.nSelectedNum = nSelectedNum;
    }

    public int getHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(int hasSelect) {
        this.hasSelect = hasSelect;
    }

    /**
     * 该页过后，数据是否还有数据
     */
    private boolean canLoad = true;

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

    public List<TradeInfo> getpList() {
        return pList;
    }

    public void setpList(List<TradeInfo> pList) {
        this.pList = pList;
    }

    public String getStrTrade() {
        return strTrade;
    }

    public void setStrTrade(String strTrade) {
        this.strTrade = strTrade;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * 该页过后，数据是否还有数据
     */
    public boolean isCanLoad() {
        return canLoad;
    }

    public void setIsCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    /**
     * Declared below the accessors but initialised like any field: pageNum starts at 1 on every
     * construction path, and the Parcel constructor then overwrites it.
     */
    private List<TradeInfo> pList;
    private int pageNum = 1;

    public Trade() {
        pList = new ArrayList<TradeInfo>();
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
        out.writeTypedList(this.pList);
        out.writeInt(this.pageNum);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        out.writeByte(this.canLoad ? (byte) 1 : (byte) 0);
        out.writeInt(this.hasSelect);
        out.writeInt(this.nSelectedNum);
    }

    protected Trade(Parcel in) {
        this.nTid = in.readInt();
        this.strTrade = in.readString();
        this.nRange = in.readInt();
        this.pList = in.createTypedArrayList(TradeInfo.CREATOR);
        this.pageNum = in.readInt();
        this.canLoad = in.readByte() != 0;
        this.hasSelect = in.readInt();
        this.nSelectedNum = in.readInt();
    }

    public static final Parcelable.Creator<Trade> CREATOR = new TradeCreator();

}
