/*
 * Creator used by PushEvent.CREATOR; createFromParcel and newArray delegate to parseEvent and
 * newEventArray, which build a PushEvent from the Parcel or an array of the requested size.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

final class PushEventCreator implements Parcelable.Creator {
    @Override
    public PushEvent createFromParcel(Parcel source) {
        return parseEvent(source);
    }

    @Override
    public PushEvent[] newArray(int size) {
        return newEventArray(size);
    }

    public PushEvent parseEvent(Parcel source) {
        return new PushEvent(source);
    }

    public PushEvent[] newEventArray(int size) {
        return new PushEvent[size];
    }
}
