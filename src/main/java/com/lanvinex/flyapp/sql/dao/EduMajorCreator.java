/*
 * Supplies the parcel framework with a typed EduMajor creator; the untyped Creator methods just
 * delegate to the typed ones.
 */
package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class EduMajorCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createEduMajor(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEduMajorArray(size);
    }

    public EduMajor createEduMajor(Parcel source) {
        // Reads a long, a string, four ints and a long, in that order. The writer must use the
        // same order, or every later field shifts.
        return new EduMajor(source.readLong(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readLong()
        );
    }

    public EduMajor[] newEduMajorArray(int size) {
        return new EduMajor[size];
    }
}
