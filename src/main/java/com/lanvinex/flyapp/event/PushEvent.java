/*
 * Parcelable wrapper for a single MyMessage: writeToParcel stores it as a nested Parcelable, the
 * protected Parcel constructor reads it back with MyMessage's class loader, and PushEventCreator
 * in CREATOR builds instances.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvinex.flyapp.model.MyMessage;

public class PushEvent implements Parcelable {

    public static final Parcelable.Creator<PushEvent> CREATOR = new PushEventCreator();

    private MyMessage message;

    public MyMessage getMessage() {
        return message;
    }

    public void setMessage(MyMessage message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeParcelable(this.message, 0);
    }

    public PushEvent() {
    }

    protected PushEvent(Parcel in) {
        this.message = in.readParcelable(MyMessage.class.getClassLoader());
    }
}
