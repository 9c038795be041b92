/*
 * Rebuilds ParttimeType objects from a Parcel and allocates ParttimeType arrays; the untyped
 * Creator methods forward to the typed ones.
 */
package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class ParttimeTypeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createParttimeType(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newParttimeTypeArray(size);
    }

    public ParttimeType createParttimeType(Parcel source) {
        // Field reading is left to the ParttimeType Parcel constructor, which must match the order
        // the fields were written.
        return new ParttimeType(
                source);
    }

    public ParttimeType[] newParttimeTypeArray(int size) {
        return new ParttimeType[size];
    }
}
