package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CareerCircle from the parcel its writeToParcel filled.
 */
final class CareerCircleCreator implements Parcelable.Creator<CareerCircle> {
    @Override
    public CareerCircle createFromParcel(Parcel source) {
        return new CareerCircle(source);
    }

    @Override
    public CareerCircle[] newArray(int size) {
        return new CareerCircle[size];
    }
}
