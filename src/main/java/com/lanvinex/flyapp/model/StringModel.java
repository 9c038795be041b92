package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 只有名称的条目（福利、专业等标签）
 */
public class StringModel implements Parcelable {
    private String strName; // 名称

    public static final Parcelable.Creator<StringModel> CREATOR = new StringModelCreator();

    public StringModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    StringModel(Parcel in) {
        strName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
}
