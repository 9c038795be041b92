package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Simple from the parcel its writeToParcel filled.
 */
final class SimpleCreator implements Parcelable.Creator<Simple> {
    @Override
    public Simple createFromParcel(Parcel source) {
        return new Simple(source);
    }

    @Override
    public Simple[] newArray(int size) {
        return new Simple[size];
    }
}
