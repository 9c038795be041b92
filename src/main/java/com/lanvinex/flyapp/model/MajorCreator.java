/*
 * Turns a Parcel back into a Major by calling its Parcel constructor, and allocates Major arrays
 * on request; the generic overrides only forward to these typed helpers.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MajorCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createMajor(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newMajorArray(size);
    }

    public Major createMajor(Parcel in) {
        return new Major(in);
    }

    public Major[] newMajorArray(int size) {
        return new Major[size];
    }

}
