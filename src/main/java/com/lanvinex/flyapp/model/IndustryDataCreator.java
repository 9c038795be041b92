/*
 * Rebuilds IndustryData instances from a Parcel; because the Creator interface is implemented raw,
 * the Object-returning overrides delegate to typed helpers that call IndustryData(Parcel) or size
 * a new array.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class IndustryDataCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createIndustryData(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newIndustryDataArray(size);
    }

    public IndustryData createIndustryData(Parcel in) {
        return new IndustryData(in);
    }

    public IndustryData[] newIndustryDataArray(int size) {
        return new IndustryData[size];
    }

}
