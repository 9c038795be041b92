package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a TransferModel from the parcel its writeToParcel filled.
 */
final class TransferModelCreator implements Parcelable.Creator<TransferModel> {
    @Override
    public TransferModel createFromParcel(Parcel source) {
        return new TransferModel(source);
    }

    @Override
    public TransferModel[] newArray(int size) {
        return new TransferModel[size];
    }
}
