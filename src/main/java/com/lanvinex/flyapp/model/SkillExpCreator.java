package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SkillExp from the parcel its writeToParcel filled.
 */
final class SkillExpCreator implements Parcelable.Creator<SkillExp> {
    @Override
    public SkillExp createFromParcel(Parcel source) {
        return new SkillExp(source);
    }

    @Override
    public SkillExp[] newArray(int size) {
        return new SkillExp[size];
    }
}
