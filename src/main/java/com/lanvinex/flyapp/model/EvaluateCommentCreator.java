package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a EvaluateComment from the parcel its writeToParcel filled.
 */
final class EvaluateCommentCreator implements Parcelable.Creator<EvaluateComment> {
    @Override
    public EvaluateComment createFromParcel(Parcel source) {
        return new EvaluateComment(source);
    }

    @Override
    public EvaluateComment[] newArray(int size) {
        return new EvaluateComment[size];
    }
}
