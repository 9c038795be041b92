package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Trade from the parcel its writeToParcel filled.
 */
final class TradeCreator implements Parcelable.Creator<Trade> {
    @Override
    public Trade createFromParcel(Parcel source) {
        return new Trade(source);
    }

    @Override
    public Trade[] newArray(int size) {
        return new Trade[size];
    }
}
