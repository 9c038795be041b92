package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行业
 */
public class IndustryData implements Parcelable {
    private String nId; // 编号
    private String strName; // 名称

    public static final Parcelable.Creator<IndustryData> CREATOR = new IndustryDataCreator();

    public IndustryData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    IndustryData(Parcel in) {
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

    public String getnId() {
        return nId;
    }

    public void setnId(String nId) {
        this.nId = nId;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }
}
