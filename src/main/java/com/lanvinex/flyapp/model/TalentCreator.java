package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Talent from the parcel its writeToParcel filled.
 */
final class TalentCreator implements Parcelable.Creator<Talent> {
    @Override
    public Talent createFromParcel(Parcel source) {
        return new Talent(source);
    }

    @Override
    public Talent[] newArray(int size) {
        return new Talent[size];
    }
}
