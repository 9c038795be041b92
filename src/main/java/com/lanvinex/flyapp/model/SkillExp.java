/*
 * Parcelable carrier for a skill description string and an int id; unlike the sibling models it
 * writes the string before the int, and the Parcel constructor reads in that same string-then-int
 * order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 技能特长描述
 */
public class SkillExp implements Parcelable {
    /**
     * 技能特长描述
     */
    private String strSkillName;

    private int nId;

    public String getStrSkillName() {
        return strSkillName;
    }

    public void setStrSkillName(String strSkillName) {
        this.strSkillName = strSkillName;
    }

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.strSkillName);
        dest.writeInt(this.nId);
    }

    public SkillExp() {
    }

    /**
     * Package-private, so only code in this package, such as a Creator, can rebuild a SkillExp
     * from a Parcel.
     */
    SkillExp(Parcel in) {
        this.strSkillName = in.readString();
        this.nId = in.readInt();
    }

    public static final Parcelable.Creator<SkillExp> CREATOR = new SkillExpCreator();
}
