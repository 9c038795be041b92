package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a TradeModel from the parcel its writeToParcel filled.
 */
final class TradeModelCreator implements Parcelable.Creator<TradeModel> {
    @Override
    public TradeModel createFromParcel(Parcel source) {
        return new TradeModel(source);
    }

    @Override
    public TradeModel[] newArray(int size) {
        return new TradeModel[size];
    }
}
