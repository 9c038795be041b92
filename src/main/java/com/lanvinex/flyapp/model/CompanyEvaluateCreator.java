package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CompanyEvaluate from the parcel its writeToParcel filled.
 */
final class CompanyEvaluateCreator implements Parcelable.Creator<CompanyEvaluate> {
    @Override
    public CompanyEvaluate createFromParcel(Parcel source) {
        return new CompanyEvaluate(source);
    }

    @Override
    public CompanyEvaluate[] newArray(int size) {
        return new CompanyEvaluate[size];
    }
}
