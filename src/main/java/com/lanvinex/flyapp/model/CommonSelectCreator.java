package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CommonSelect from the parcel its writeToParcel filled.
 */
final class CommonSelectCreator implements Parcelable.Creator<CommonSelect> {
    @Override
    public CommonSelect createFromParcel(Parcel source) {
        return new CommonSelect(source);
    }

    @Override
    public CommonSelect[] newArray(int size) {
        return new CommonSelect[size];
    }
}
