/*
 * Creator behind EvaluateEvent.CREATOR: createFromParcel forwards to parseEvent, which calls
 * EvaluateEvent's protected Parcel constructor from the same package, and newArray forwards to
 * newEventArray.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

final class EvaluateEventCreator implements Parcelable.Creator {
    @Override
    public EvaluateEvent createFromParcel(Parcel source) {
        return parseEvent(source);
    }

    @Override
    public EvaluateEvent[] newArray(int size) {
        return newEventArray(size);
    }

    public EvaluateEvent parseEvent(Parcel source) {
        return new EvaluateEvent(source);
    }

    public EvaluateEvent[] newEventArray(int size) {
        return new EvaluateEvent[size];
    }
}
