/*
 * Produces MyTrade instances from a Parcel and MyTrade arrays on request, with each Object-typed
 * Creator override simply calling the typed counterpart that performs the construction.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MyTradeCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createMyTrade(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newMyTradeArray(size);
    }

    public MyTrade createMyTrade(Parcel in) {
        return new MyTrade(in);
    }

    public MyTrade[] newMyTradeArray(int size) {
        return new MyTrade[size];
    }

}
