/*
 * Parcelable topic with an int id and a String name, written and read in that order through
 * writeToParcel and the protected Parcel constructor.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 话题类Model
 */
public class TopicData implements Parcelable {
    private int nTopicID;
    /**
     * nTopicName holds the topic name as a String and is written with writeString.
     */
    private String nTopicName;

    public int getnTopicID() {
        return nTopicID;
    }

    public void setnTopicID(int nTopicID) {
        this.nTopicID = nTopicID;
    }

    public String getnTopicName() {
        return nTopicName;
    }

    public void setnTopicName(String nTopicName) {
        this.nTopicName = nTopicName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.nTopicID);
        out.writeString(this.nTopicName);
    }

    public TopicData() {
    }

    /**
     * Reads must match writeToParcel's int-then-String order exactly.
     */
    protected TopicData(Parcel in) {
        this.nTopicID = in.readInt();
        this.nTopicName = in.readString();
    }

    public static final Parcelable.Creator<TopicData> CREATOR = new TopicDataCreator();
}
