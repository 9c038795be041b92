package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a TopicData from the parcel its writeToParcel filled.
 */
final class TopicDataCreator implements Parcelable.Creator<TopicData> {
    @Override
    public TopicData createFromParcel(Parcel source) {
        return new TopicData(source);
    }

    @Override
    public TopicData[] newArray(int size) {
        return new TopicData[size];
    }
}
