/*
 * Rebuilds HeadPicModel instances from a Parcel by handing the parcel to the model's Parcel
 * constructor, and creates the typed arrays Android asks for when it unparcels HeadPicModel
 * arrays; both interface methods just forward to the helpers below.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HeadPicModelCreator implements Parcelable.Creator<HeadPicModel> {
    /**
     * {@inheritDoc}
     */
    public HeadPicModel createFromParcel(Parcel source) {
        return parseParcel(source);
    }

    /**
     * {@inheritDoc}
     */
    public HeadPicModel[] newArray(int size) {
        return newHeadPicModelArray(size);
    }

    public HeadPicModel parseParcel(Parcel source) {
        // Read order is set by HeadPicModel(Parcel), which has to read fields in the order the
        // model wrote them.
        return new HeadPicModel(source);
    }

    public HeadPicModel[] newHeadPicModelArray(int size) {
        return new HeadPicModel[size];
    }

}
