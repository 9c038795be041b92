/*
 * Creator for ResumeData used when reading Parcels; the raw interface methods delegate to typed
 * helpers, so package code gets a ResumeData or ResumeData[] directly, built via the
 * ResumeData(Parcel) constructor.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ResumeDataCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createResumeData(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newResumeDataArray(size);
    }

    public ResumeData createResumeData(Parcel in) {
        return new ResumeData(in);
    }

    public ResumeData[] newResumeDataArray(int size) {
        return new ResumeData[size];
    }

}
