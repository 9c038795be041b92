/*
 * Unmarshals Banner objects for Android Parcel transport: the raw Creator overrides forward to
 * typed helpers that call Banner's Parcel constructor or allocate an empty Banner array.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createBanner(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newBannerArray(size);
    }

    public Banner createBanner(Parcel in) {
        return new Banner(in);
    }

    public Banner[] newBannerArray(int size) {
        return new Banner[size];
    }

}
