package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a TradeInfo from the parcel its writeToParcel filled.
 */
final class TradeInfoCreator implements Parcelable.Creator<TradeInfo> {
    @Override
    public TradeInfo createFromParcel(Parcel source) {
        return new TradeInfo(source);
    }

    @Override
    public TradeInfo[] newArray(int size) {
        return new TradeInfo[size];
    }
}
