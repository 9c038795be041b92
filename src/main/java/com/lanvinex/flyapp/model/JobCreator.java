/*
 * Parcel factory for Job: createFromParcel hands the Parcel to the Job(Parcel) constructor, and
 * newArray returns a null-filled Job array of the requested size.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class JobCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createJob(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newJobArray(size);
    }

    public Job createJob(Parcel in) {
        return new Job(in);
    }

    public Job[] newJobArray(int size) {
        return new Job[size];
    }

}
