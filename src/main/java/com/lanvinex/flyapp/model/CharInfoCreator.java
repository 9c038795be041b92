package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CharInfo from the parcel its writeToParcel filled.
 */
final class CharInfoCreator implements Parcelable.Creator<CharInfo> {
    @Override
    public CharInfo createFromParcel(Parcel source) {
        return new CharInfo(source);
    }

    @Override
    public CharInfo[] newArray(int size) {
        return new CharInfo[size];
    }
}
