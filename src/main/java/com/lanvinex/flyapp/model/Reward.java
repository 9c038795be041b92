package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获奖经历
 */
public class Reward implements Parcelable {
    private String nId; // 条目ID，删除时用
    private String strName; // 奖项名称

    public static final Parcelable.Creator<Reward> CREATOR = new RewardCreator();

    public Reward() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    Reward(Parcel in) {
        nId = in.readString();
        strName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nId);
        dest.writeString(strName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getnId() {
        return nId;
    }

    public void setnId(String nId) {
        this.nId = nId;
    }
}
