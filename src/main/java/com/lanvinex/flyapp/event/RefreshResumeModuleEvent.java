/*
 * Parcelable wrapper for one ResumeData, given through the public constructor or the setter.
 * writeToParcel writes it as a nested Parcelable, and the private Parcel constructor reads it back
 * using ResumeData's class loader.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvinex.flyapp.model.ResumeData;

public class RefreshResumeModuleEvent implements Parcelable {

    public static final Parcelable.Creator<RefreshResumeModuleEvent> CREATOR = new ResumeModuleEventCreator();

    private ResumeData resumeData;

    public ResumeData getResumeData() {
        return resumeData;
    }

    public void setResumeData(ResumeData resumeData) {
        this.resumeData = resumeData;
    }

    /**
     * There is no no-argument constructor, so code that creates this event passes the ResumeData
     * here.
     */
    public RefreshResumeModuleEvent(ResumeData resumeData) {
        this.resumeData = resumeData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.resumeData, 0);
    }

    private RefreshResumeModuleEvent(Parcel in) {
        this.resumeData = in.readParcelable(ResumeData.class.getClassLoader());
    }

}
