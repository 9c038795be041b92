/*
 * Holds a character id and the character text, parcelled as an int and then a string. Char keeps
 * these in its list, and CharSelectModel holds four of them.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 汉字详情实体
 *
 */
public class CharInfo implements Parcelable {
    private int nCid;//汉字ID
    private String strCharacter;//汉字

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nCid);
        dest.writeString(strCharacter);

    }

    public static final Parcelable.Creator<CharInfo> CREATOR=new CharInfoCreator();

    public CharInfo() {
    }

    /**
     * Must read in the same int-then-string order that writeToParcel uses; it is protected, so
     * subclasses and this package can call it.
     */
    protected CharInfo(Parcel in) {
        nCid=in.readInt();
        strCharacter=in.readString();
    }
}
