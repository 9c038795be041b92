package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Certificate from the parcel its writeToParcel filled.
 */
final class CertificateCreator implements Parcelable.Creator<Certificate> {
    @Override
    public Certificate createFromParcel(Parcel source) {
        return new Certificate(source);
    }

    @Override
    public Certificate[] newArray(int size) {
        return new Certificate[size];
    }
}
