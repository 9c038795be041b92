/*
 * Rebuilds Mobilesn objects from a Parcel and allocates Mobilesn arrays; the untyped Creator
 * methods forward to the typed ones.
 */
package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class MobilesnCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createMobilesn(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newMobilesnArray(size);
    }

    public Mobilesn createMobilesn(Parcel source) {
        // The Mobilesn Parcel constructor reads the fields itself, so the field order is kept
        // there.
        return new Mobilesn(source);
    }

    public Mobilesn[] newMobilesnArray(int size) {
        return new Mobilesn[size];
    }
}
