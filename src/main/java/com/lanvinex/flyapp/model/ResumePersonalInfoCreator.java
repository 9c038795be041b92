/*
 * Reconstructs ResumePersonalInfo from a Parcel and allocates arrays of it; because
 * Parcelable.Creator is implemented without a type argument, the overrides return Object and
 * forward to typed helpers that perform the construction and allocation.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ResumePersonalInfoCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createResumePersonalInfo(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newResumePersonalInfoArray(size);
    }

    public ResumePersonalInfo createResumePersonalInfo(Parcel in) {
        return new ResumePersonalInfo(in);
    }

    public ResumePersonalInfo[] newResumePersonalInfoArray(int size) {
        return new ResumePersonalInfo[size];
    }

}
