/*
 * Supplies the Parcelable.Creator contract for JobExperience, routing each untyped override
 * through a typed helper, so package code can obtain a JobExperience or JobExperience[] without
 * casting.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JobExperienceCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createJobExperience(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newJobExperienceArray(size);
    }

    public JobExperience createJobExperience(Parcel in) {
        return new JobExperience(in);
    }

    public JobExperience[] newJobExperienceArray(int size) {
        return new JobExperience[size];
    }

}
