package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Skill from the parcel its writeToParcel filled.
 */
final class SkillCreator implements Parcelable.Creator<Skill> {
    @Override
    public Skill createFromParcel(Parcel source) {
        return new Skill(source);
    }

    @Override
    public Skill[] newArray(int size) {
        return new Skill[size];
    }
}
