/*
 * Implements the raw Parcelable.Creator for MyMessage; createFromParcel and newArray forward to
 * typed helpers that build a MyMessage from the Parcel or create a null-filled MyMessage array of
 * the given size.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MyMessageCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createMyMessage(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newMyMessageArray(size);
    }

    public MyMessage createMyMessage(Parcel in) {
        return new MyMessage(in);
    }

    public MyMessage[] newMyMessageArray(int size) {
        return new MyMessage[size];
    }

}
