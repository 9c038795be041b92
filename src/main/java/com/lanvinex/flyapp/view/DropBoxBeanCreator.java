/*
 * Parcelable creator for DropBoxBean. createFromParcel builds a bean through its Parcel
 * constructor, and newArray returns an array of the requested size with every slot null. Both go
 * through typed helpers.
 */
package com.lanvinex.flyapp.view;

import android.os.Parcel;
import android.os.Parcelable;

final class DropBoxBeanCreator
implements Parcelable.Creator {
    DropBoxBeanCreator() {
    }

    public DropBoxBean createDropBoxBean(Parcel parcel) {
        return new DropBoxBean(parcel);
    }

    public DropBoxBean[] createDropBoxBeanArray(int size) {
        return new DropBoxBean[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.createDropBoxBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createDropBoxBeanArray(size);
    }
}
