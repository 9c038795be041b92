/*
 * Parcelable skill category holding an id, a name and a list of SkillInfo children; it is written
 * and read as int, string, then a typed list, with the children rebuilt through SkillInfo.CREATOR.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Skill implements Parcelable {
    /**
     * 编号
     */
    private int nId;
    /**
     * 描述
     */
    private String strName;

    private List<SkillInfo> sonData;

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public List<SkillInfo> getSonData() {
        return sonData;
    }

    public void setSonData(List<SkillInfo> sonData) {
        this.sonData = sonData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.nId);
        out.writeString(this.strName);
        // writeTypedList records the list size, or -1 for a null list, before the elements, so
        // createTypedArrayList on the reading side restores null as null and an empty list as
        // empty.
        out.writeTypedList(this.sonData);
    }

    public Skill() {
    }

    protected Skill(Parcel in) {
        this.nId = in.readInt();
        this.strName = in.readString();
        this.sonData = in.createTypedArrayList(SkillInfo.CREATOR);
    }

    public static final Parcelable.Creator<Skill> CREATOR = new SkillCreator();
}
