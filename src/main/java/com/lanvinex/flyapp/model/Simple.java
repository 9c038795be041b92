package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 作品：链接和描述
 */
public class Simple implements Parcelable {
    private String nId; // 条目ID，删除时用
    private String strUrl; // 作品链接
    private String strDescription; // 作品描述

    public static final Parcelable.Creator<Simple> CREATOR = new SimpleCreator();

    public Simple() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    Simple(Parcel in) {
        nId = in.readString();
        strUrl = in.readString();
        strDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nId);
        dest.writeString(strUrl);
        dest.writeString(strDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getnId() {
        return nId;
    }

    public void setnId(String nId) {
        this.nId = nId;
    }
}
