package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 证书
 */
public class Certificate implements Parcelable {
    private String nId; // 条目ID，删除时用
    private String strName; // 证书名称
    private String strCname; // 证书名称（技能证书接口）

    public static final Parcelable.Creator<Certificate> CREATOR = new CertificateCreator();

    public Certificate() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    Certificate(Parcel in) {
        nId = in.readString();
        strName = in.readString();
        strCname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nId);
        dest.writeString(strName);
        dest.writeString(strCname);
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

    public String getStrCname() {
        return strCname;
    }

    public void setStrCname(String strCname) {
        this.strCname = strCname;
    }

    public String getnId() {
        return nId;
    }

    public void setnId(String nId) {
        this.nId = nId;
    }
}
