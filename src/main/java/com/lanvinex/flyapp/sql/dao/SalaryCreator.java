/*
 * Rebuilds Salary objects from a Parcel and allocates Salary arrays; the untyped Creator methods
 * forward to the typed versions.
 */
package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

final class SalaryCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createSalary(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSalaryArray(size);
    }

    public Salary createSalary(Parcel source) {
        // Reads a long, a string, two ints and two longs, matching the order in which they were
        // written.
        return new Salary(source.readLong(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readLong(),
                source.readLong()
        );
    }

    public Salary[] newSalaryArray(int size) {
        return new Salary[size];
    }
}
