package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable with four fields, written as name, picture URL, id, topic URL. The Parcel constructor
 * must read them in that same order, with readInt only for nTopicID.
 */
public class Topic implements Parcelable{
    private String strTopicName;
    private String strPictureUrl;
    private int nTopicID;
    private String strTopicUrl;
    /**
	 * @return the nTopicID
	 */
	public int getnTopicID() {
		return nTopicID;
	}


	/**
	 * @param nTopicID the nTopicID to set
	 */
	public void setnTopicID(int nTopicID) {
		this.nTopicID = nTopicID;
	}


	/**
	 * @return the strPictureUrl
	 */
	public String getStrPictureUrl() {
		return strPictureUrl;
	}


	/**
	 * @param strPictureUrl the strPictureUrl to set
	 */
	public void setStrPictureUrl(String strPictureUrl) {
		this.strPictureUrl = strPictureUrl;
	}


	/**
	 * @return the strTopicName
	 */
	public String getStrTopicName() {
		return strTopicName;
	}


	/**
	 * @param strTopicName the strTopicName to set
	 */
	public void setStrTopicName(String strTopicName) {
		this.strTopicName = strTopicName;
	}


	/**
	 * @return the strTopicUrl
	 */
	public String getStrTopicUrl() {
		return strTopicUrl;
	}


	/**
	 * @param strTopicUrl the strTopicUrl to set
	 */
	public void setStrTopicUrl(String strTopicUrl) {
		this.strTopicUrl = strTopicUrl;
	}


	@Override
	public int describeContents() {
		// 0 means this parcel carries no file descriptors.
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.strTopicName);
		dest.writeString(this.strPictureUrl);
		dest.writeInt(this.nTopicID);
		dest.writeString(this.strTopicUrl);
	}


	public Topic() {

	}


	/**
	 * Each read takes the next written slot in turn, so this order is bound to writeToParcel.
	 */
	protected Topic(Parcel in) {
		this.strTopicName = in.readString();
		this.strPictureUrl = in.readString();
		this.nTopicID = in.readInt();
		this.strTopicUrl = in.readString();
	}


	public static final Creator<Topic> CREATOR = new Creator<Topic>() {


		@Override
		public Topic createFromParcel(Parcel source) {
			return new Topic(source);
		}


		@Override
		public Topic[] newArray(int size) {
			return new Topic[size];
		}
	};
}
