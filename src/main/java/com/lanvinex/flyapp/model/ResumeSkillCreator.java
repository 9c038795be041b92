/*
 * Supplies Parcel unmarshalling for ResumeSkill: createResumeSkill hands the Parcel to the
 * ResumeSkill(Parcel) constructor, newResumeSkillArray allocates a null-filled array, and the raw
 * Creator overrides just call these two.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ResumeSkillCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createResumeSkill(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newResumeSkillArray(size);
    }

    public ResumeSkill createResumeSkill(Parcel in) {
        return new ResumeSkill(in);
    }

    public ResumeSkill[] newResumeSkillArray(int size) {
        return new ResumeSkill[size];
    }

}
