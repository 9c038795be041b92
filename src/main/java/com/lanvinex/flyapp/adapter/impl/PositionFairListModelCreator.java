/*
 * A Parcelable.Creator that rebuilds PositionFairListModel objects from a Parcel through that
 * class's Parcel constructor. It also creates typed arrays of the requested size.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.os.Parcel;
import android.os.Parcelable;

final class PositionFairListModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public PositionFairListModel createModel(Parcel source) {
        return new PositionFairListModel(source);
    }

    public PositionFairListModel[] createArray(int size) {
        return new PositionFairListModel[size];
    }
}
