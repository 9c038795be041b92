/*
 * Rebuilds MyResume objects during Parcel unmarshalling; both untyped Creator overrides delegate
 * to typed helpers, one calling the MyResume(Parcel) constructor and one allocating a MyResume
 * array.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MyResumeCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createMyResume(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newMyResumeArray(size);
    }

    public MyResume createMyResume(Parcel in) {
        return new MyResume(in);
    }

    public MyResume[] newMyResumeArray(int size) {
        return new MyResume[size];
    }

}
