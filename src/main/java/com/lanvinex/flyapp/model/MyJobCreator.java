/*
 * Parcel factory for MyJob: reading a Parcel goes through the MyJob(Parcel) constructor, and array
 * requests produce a MyJob array whose elements all start null.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MyJobCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createMyJob(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newMyJobArray(size);
    }

    public MyJob createMyJob(Parcel in) {
        return new MyJob(in);
    }

    public MyJob[] newMyJobArray(int size) {
        return new MyJob[size];
    }

}
