package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 职业规划中我的目标职位
 */
public class MyJob implements Parcelable {
    private String nPositionID; // 职位id
    private String strPositionName; // 职位名称

    public static final Parcelable.Creator<MyJob> CREATOR = new MyJobCreator();

    public MyJob() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    MyJob(Parcel in) {
        nPositionID = in.readString();
        strPositionName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nPositionID);
        dest.writeString(strPositionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getnPositionID() {
        return nPositionID;
    }

    public void setnPositionID(String nPositionID) {
        this.nPositionID = nPositionID;
    }

    public String getStrPositionName() {
        return strPositionName;
    }

    public void setStrPositionName(String strPositionName) {
        this.strPositionName = strPositionName;
    }
}
