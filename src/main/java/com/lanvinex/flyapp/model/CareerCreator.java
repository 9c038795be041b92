package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Career from the parcel its writeToParcel filled.
 */
final class CareerCreator implements Parcelable.Creator<Career> {
    @Override
    public Career createFromParcel(Parcel source) {
        return new Career(source);
    }

    @Override
    public Career[] newArray(int size) {
        return new Career[size];
    }
}
