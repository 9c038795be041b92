package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教育经历bean
 */
public class UniversityExperience  implements Parcelable{
      
      /**
       * Every field, the IDs included, is a String parcelled with writeString/readString, so null
       * values come back as null.
       */
      private String nId;         // 标识
      private String nResumeID;   //简历标识
      private String nUserId;     //用户标识
      private String strBeginTime; //开始时间
      private String strSchoolName;//学校名称
      private String strDescription;//描述
      private String strEditTime;   //最后更新时间
      
      /**
	 * @return the nId
	 */
	public String getnId() {
		return nId;
	}
	/**
	 * @param nId the nId to set
	 */
	public void setnId(String nId) {
		this.nId = nId;
	}
	public String getStrPosition_Award() {
		return strPosition_Award;
	}
	/**
	 * @param strPosition_Award the strPosition_Award to set
	 */
	public void setStrPosition_Award(String strPosition_Award) {
		this.strPosition_Award = strPosition_Award;
	}
	/**
	 * @return the strEndTime
	 */
	public String getStrEndTime() {
		return strEndTime;
	}
	/**
	 * @param strEndTime the strEndTime to set
	 */
	public void setStrEndTime(String strEndTime) {
		this.strEndTime = strEndTime;
	}
	/**
	 * Declared here, after the accessors, but parcelled last. The Parcel order is nId, nResumeID,
	 * nUserId, strBeginTime, strSchoolName, strDescription, strEditTime, strPosition_Award,
	 * strEndTime, not the declaration order.
	 */
	private String strPosition_Award; //职称或荣誉
      private String strEndTime;//结束时间
	/**
	 * @return the cREATOR
	 */
	public static Parcelable.Creator<UniversityExperience> getCREATOR() {
		// Returns the static CREATOR itself.
		return CREATOR;
	}
	/**
	 * @return the nResumeID
	 */
	public String getnResumeID() {
		return nResumeID;
	}
	/**
	 * @param nResumeID the nResumeID to set
	 */
	public void setnResumeID(String nResumeID) {
		this.nResumeID = nResumeID;
	}
	/**
	 * @return the nUserId
	 */
	public String getnUserId() {
		return nUserId;
	}
	/**
	 * @param nUserId the nUserId to set
	 */
	public void setnUserId(String nUserId) {
		this.nUserId = nUserId;
	}
	/**
	 * @return the strBeginTime
	 */
	public String getStrBeginTime() {
		return strBeginTime;
	}
	/**
	 * @param strBeginTime the strBeginTime to set
	 */
	public void setStrBeginTime(String strBeginTime) {
		this.strBeginTime = strBeginTime;
	}
	/**
	 * @return the strSchoolName
	 */
	public String getStrSchoolName() {
		return strSchoolName;
	}
	/**
	 * @param strSchoolName the strSchoolName to set
	 */
	public void setStrSchoolName(String strSchoolName) {
		this.strSchoolName = strSchoolName;
	}
	/**
	 * @return the strDescription
	 */
	public String getStrDescription() {
		return strDescription;
	}
	/**
	 * @param strDescription the strDescription to set
	 */
	public void setStrDescription(String strDescription) {
		this.strDescription = strDescription;
	}
	/**
	 * @return the strEditTime
	 */
	public String getStrEditTime() {
		return strEditTime;
	}
	/**
	 * @param strEditTime the strEditTime to set
	 */
	public void setStrEditTime(String strEditTime) {
		this.strEditTime = strEditTime;
	}
	public UniversityExperience() {
		super();
	}
	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must match the private constructor field for field. All nine values are Strings, so
		// swapping two writes on one side raises no error; it silently swaps those values.
		dest.writeString(this.nId);
		dest.writeString(this.nResumeID);
		dest.writeString(this.nUserId);
		dest.writeString(this.strBeginTime);
		dest.writeString(this.strSchoolName);
		dest.writeString(this.strDescription);
		dest.writeString(this.strEditTime);
		dest.writeString(this.strPosition_Award);
		dest.writeString(this.strEndTime);
	}
	/**
	 * Private, so a Parcel is turned into an instance only via CREATOR.
	 */
	private UniversityExperience(Parcel in) {
		this.nId = in.readString();
		this.nResumeID = in.readString();
		this.nUserId = in.readString();
		this.strBeginTime = in.readString();
		this.strSchoolName = in.readString();
		this.strDescription = in.readString();
		this.strEditTime = in.readString();
		this.strPosition_Award = in.readString();
		this.strEndTime = in.readString();
	}
	public static final Parcelable.Creator<UniversityExperience> CREATOR = new Parcelable.Creator<UniversityExperience>() {
		@Override
		public UniversityExperience createFromParcel(Parcel source) {
			return new UniversityExperience(source);
		}
		@Override
		public UniversityExperience[] newArray(int size) {
			return new UniversityExperience[size];
		}
	};
}
