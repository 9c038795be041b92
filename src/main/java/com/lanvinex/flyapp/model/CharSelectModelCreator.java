package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CharSelectModel from the parcel its writeToParcel filled.
 */
final class CharSelectModelCreator implements Parcelable.Creator<CharSelectModel> {
    @Override
    public CharSelectModel createFromParcel(Parcel source) {
        return new CharSelectModel(source);
    }

    @Override
    public CharSelectModel[] newArray(int size) {
        return new CharSelectModel[size];
    }
}
