package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CompanyRankList from the parcel its writeToParcel filled.
 */
final class CompanyRankListCreator implements Parcelable.Creator<CompanyRankList> {
    @Override
    public CompanyRankList createFromParcel(Parcel source) {
        return new CompanyRankList(source);
    }

    @Override
    public CompanyRankList[] newArray(int size) {
        return new CompanyRankList[size];
    }
}
