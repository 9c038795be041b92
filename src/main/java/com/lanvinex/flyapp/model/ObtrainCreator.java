/*
 * Parcel factory for Obtrain: the Creator overrides forward to createObtrain, which passes the
 * Parcel to Obtrain's constructor, and to newObtrainArray, which returns an Obtrain array of null
 * slots.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ObtrainCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createObtrain(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newObtrainArray(size);
    }

    public Obtrain createObtrain(Parcel in) {
        return new Obtrain(in);
    }

    public Obtrain[] newObtrainArray(int size) {
        return new Obtrain[size];
    }

}
