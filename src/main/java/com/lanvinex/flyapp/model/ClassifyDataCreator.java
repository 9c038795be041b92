package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ClassifyData from the parcel its writeToParcel filled.
 */
final class ClassifyDataCreator implements Parcelable.Creator<ClassifyData> {
    @Override
    public ClassifyData createFromParcel(Parcel source) {
        return new ClassifyData(source);
    }

    @Override
    public ClassifyData[] newArray(int size) {
        return new ClassifyData[size];
    }
}
