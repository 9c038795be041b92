/*
 * Groups four CharInfo slots and parcels them as nested Parcelables in fixed slot order, one to
 * four. The Parcel constructor restores them in that same order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CharSelectModel implements Parcelable{

    private CharInfo charInfo1;
    private CharInfo charInfo2;
    private CharInfo charInfo3;
    private CharInfo charInfo4;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name with its data; flag 0 asks for no
        // special write options.
        dest.writeParcelable(charInfo1,0);
        dest.writeParcelable(charInfo2,0);
        dest.writeParcelable(charInfo3,0);
        dest.writeParcelable(charInfo4, 0);
    }

    public static final Parcelable.Creator<CharSelectModel> CREATOR=new CharSelectModelCreator();

    public CharSelectModel() {
    }

    protected CharSelectModel(Parcel in) {
        // CharInfo's class loader is passed so readParcelable can resolve the stored class. Slots
        // must be read in the order they were written, or their contents swap.
        charInfo1=in.readParcelable(CharInfo.class.getClassLoader());
        charInfo2=in.readParcelable(CharInfo.class.getClassLoader());
        charInfo3=in.readParcelable(CharInfo.class.getClassLoader());
        charInfo4=in.readParcelable(CharInfo.class.getClassLoader());
    }
}
