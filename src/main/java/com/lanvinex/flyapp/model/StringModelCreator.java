package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a StringModel from the parcel its writeToParcel filled.
 */
final class StringModelCreator implements Parcelable.Creator<StringModel> {
    @Override
    public StringModel createFromParcel(Parcel source) {
        return new StringModel(source);
    }

    @Override
    public StringModel[] newArray(int size) {
        return new StringModel[size];
    }
}
