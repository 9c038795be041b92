package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvinex.flyapp.model.ResumeData;

/**
 * Rebuilds a RefreshResumeModuleEvent from the ResumeData its writeToParcel wrote.
 */
final class ResumeModuleEventCreator implements Parcelable.Creator<RefreshResumeModuleEvent> {
    @Override
    public RefreshResumeModuleEvent createFromParcel(Parcel source) {
        ResumeData resumeData = source.readParcelable(ResumeData.class.getClassLoader());
        return new RefreshResumeModuleEvent(resumeData);
    }

    @Override
    public RefreshResumeModuleEvent[] newArray(int size) {
        return new RefreshResumeModuleEvent[size];
    }
}
