package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 职业规划中推荐的牛人
 */
public class Talent implements Parcelable {
    private String name; // 名称

    public static final Parcelable.Creator<Talent> CREATOR = new TalentCreator();

    public Talent() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    Talent(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
