/*
 * Parcelable skill entry with an id, a name and an int selection flag, serialized as int, string,
 * int; Skill relies on this class's CREATOR to rebuild its child list.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SkillInfo implements Parcelable {
    /**
     * 编号
     */
    private int nId;
    /**
     * 描述
     */
    private String strName;

    /**
     * Selection is kept as an int rather than a boolean, and it travels through the Parcel so a
     * selection survives being passed between components.
     */
    private int nIsSelect;

    public int getnIsSelect() {
        return nIsSelect;
    }

    public void setnIsSelect(int nIsSelect) {
        this.nIsSelect = nIsSelect;
    }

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

    public SkillInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.nId);
        out.writeString(this.strName);
        out.writeInt(this.nIsSelect);
    }

    protected SkillInfo(Parcel in) {
        this.nId = in.readInt();
        this.strName = in.readString();
        this.nIsSelect = in.readInt();
    }

    public static final Parcelable.Creator<SkillInfo> CREATOR = new SkillInfoCreator();
}
