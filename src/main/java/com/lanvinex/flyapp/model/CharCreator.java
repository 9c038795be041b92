package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Char from the parcel its writeToParcel filled.
 */
final class CharCreator implements Parcelable.Creator<Char> {
    @Override
    public Char createFromParcel(Parcel source) {
        return new Char(source);
    }

    @Override
    public Char[] newArray(int size) {
        return new Char[size];
    }
}
