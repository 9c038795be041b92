package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SelectMoreModel from the parcel its writeToParcel filled.
 */
final class SelectMoreModelCreator implements Parcelable.Creator<SelectMoreModel> {
    @Override
    public SelectMoreModel createFromParcel(Parcel source) {
        return new SelectMoreModel(source);
    }

    @Override
    public SelectMoreModel[] newArray(int size) {
        return new SelectMoreModel[size];
    }
}
