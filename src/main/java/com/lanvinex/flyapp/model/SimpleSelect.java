/*
 * Parcelable id-name pair: writeToParcel emits nId then strName, and the protected Parcel
 * constructor reads them back in that same order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通用的id name
 */
public class SimpleSelect implements Parcelable {
    /**
     * 编号
     */
    private int nId;
    /**
     * 描述
     */
    private String strName;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The read order in SimpleSelect(Parcel) must mirror this write order; swapping the two
        // calls would misread the int as string data.
        out.writeInt(this.nId);
        out.writeString(this.strName);
    }

    public SimpleSelect() {
    }

    protected SimpleSelect(Parcel in) {
        this.nId = in.readInt();
        this.strName = in.readString();
    }

    public static final Parcelable.Creator<Education> CREATOR = new EducationCreator();
}
