/*
 * Parcelable holder pairing an evaluation id string with an EvaluateComment. writeToParcel writes
 * the id and then the comment as a nested Parcelable, and the protected Parcel constructor reads
 * them back in that order; CREATOR hands construction to EvaluateEventCreator.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvinex.flyapp.model.EvaluateComment;

public class EvaluateEvent implements Parcelable {

    public static final Parcelable.Creator<EvaluateEvent> CREATOR = new EvaluateEventCreator();

    private String evaluateId;
    private EvaluateComment evaluateComment;

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public EvaluateComment getEvaluateComment() {
        return evaluateComment;
    }

    public void setEvaluateComment(EvaluateComment evaluateComment) {
        this.evaluateComment = evaluateComment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.evaluateId);
        // The order here, id then comment, is the order the Parcel constructor reads back.
        dest.writeParcelable(this.evaluateComment, 0);
    }

    public EvaluateEvent() {
    }

    protected EvaluateEvent(Parcel in) {
        this.evaluateId = in.readString();
        // EvaluateComment's class loader is passed so the nested object's class can be found when
        // it is read.
        this.evaluateComment = in.readParcelable(EvaluateComment.class.getClassLoader());
    }
}
