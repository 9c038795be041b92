package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SimpleItem from the parcel its writeToParcel filled.
 */
final class SimpleItemCreator implements Parcelable.Creator<SimpleItem> {
    @Override
    public SimpleItem createFromParcel(Parcel source) {
        return new SimpleItem(source);
    }

    @Override
    public SimpleItem[] newArray(int size) {
        return new SimpleItem[size];
    }
}
