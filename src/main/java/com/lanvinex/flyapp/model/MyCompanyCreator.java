/*
 * Creates MyCompany objects from Parcel data and empty MyCompany arrays; the raw Creator methods
 * return Object, so each forwards to a typed method that does the actual construction or
 * allocation.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MyCompanyCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createMyCompany(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newMyCompanyArray(size);
    }

    public MyCompany createMyCompany(Parcel in) {
        return new MyCompany(in);
    }

    public MyCompany[] newMyCompanyArray(int size) {
        return new MyCompany[size];
    }

}
