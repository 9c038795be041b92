package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SkillInfo from the parcel its writeToParcel filled.
 */
final class SkillInfoCreator implements Parcelable.Creator<SkillInfo> {
    @Override
    public SkillInfo createFromParcel(Parcel source) {
        return new SkillInfo(source);
    }

    @Override
    public SkillInfo[] newArray(int size) {
        return new SkillInfo[size];
    }
}
