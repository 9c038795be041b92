/*
 * Rebuilds Trade objects from a Parcel and allocates Trade arrays; the untyped Creator methods
 * forward to the typed versions.
 */
package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class TradeCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createTrade(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTradeArray(size);
    }

    public Trade createTrade(Parcel source) {
        // Reads a long, a string, three ints, two longs and a final int. Any mismatch with the
        // write order corrupts every later field.
        return new Trade(source.readLong(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readLong(),
                source.readLong(),
                source.readInt()
        );
    }

    public Trade[] newTradeArray(int size) {
        return new Trade[size];
    }
}
