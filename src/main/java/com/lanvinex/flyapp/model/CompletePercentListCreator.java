package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CompletePercentList from the parcel its writeToParcel filled.
 */
final class CompletePercentListCreator implements Parcelable.Creator<CompletePercentList> {
    @Override
    public CompletePercentList createFromParcel(Parcel source) {
        return new CompletePercentList(source);
    }

    @Override
    public CompletePercentList[] newArray(int size) {
        return new CompletePercentList[size];
    }
}
