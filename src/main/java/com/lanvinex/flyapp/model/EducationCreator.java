package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Education from the parcel its writeToParcel filled.
 */
final class EducationCreator implements Parcelable.Creator<Education> {
    @Override
    public Education createFromParcel(Parcel source) {
        return new Education(source);
    }

    @Override
    public Education[] newArray(int size) {
        return new Education[size];
    }
}
