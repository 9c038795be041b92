/*
 * Represents one character with its id and a list of CharInfo entries. It is parcelled as an int,
 * a string and a list, in that order, and rebuilt in the same order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 汉字实体
 *
 */
public class Char implements Parcelable{
    private int nCid;//汉字id
    private String strCharacter;//汉字
    private List<CharInfo> cList;//同音汉字集合

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nCid);
        dest.writeString(strCharacter);
        // writeList writes the size and then each element through Parcel's value writing, so every
        // element must be a CharInfo or another value Parcel can write.
        dest.writeList(cList);

    }

    public static final Parcelable.Creator<Char> CREATOR=new CharCreator();

    public Char() {
    }

    protected Char(Parcel in) {
        nCid=in.readInt();
        strCharacter=in.readString();
        // A new ArrayList is created before reading, so cList is non-null after unparceling.
        // readList needs CharInfo's class loader to resolve the stored element class.
        cList=new ArrayList<CharInfo>();
        in.readList(cList,CharInfo.class.getClassLoader());
    }

    public int getnCid() {
        return nCid;
    }

    public void setnCid(int nCid) {
        this.nCid = nCid;
    }

    public String getStrCharacter() {
        return strCharacter;
    }

    public void setStrCharacter(String strCharacter) {
        this.strCharacter = strCharacter;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this Char.
     */
    public List<CharInfo> getcList() {
        return cList;
    }

    public void setcList(List<CharInfo> cList) {
        this.cList = cList;
    }
}
