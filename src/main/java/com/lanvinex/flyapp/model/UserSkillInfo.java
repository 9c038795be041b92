package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Can be passed either as Serializable or as Parcelable, and the two forms are independent. The
 * Parcel layout is fixed by writeToParcel, while Java serialization covers all non-static fields
 * and ignores the static CREATOR.
 */
public class UserSkillInfo  implements Serializable,Parcelable{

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
	/**
	 * @return the cREATOR
	 */
	public static Parcelable.Creator<UserSkillInfo> getCREATOR() {
		// Returns the same static CREATOR instance.
		return CREATOR;
	}
	/**
	 * @return the nResumeId
	 */
	public String getnResumeId() {
		return nResumeId;
	}
	/**
	 * @param nResumeId the nResumeId to set
	 */
	public void setnResumeId(String nResumeId) {
		this.nResumeId = nResumeId;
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
	 * @return the strAbiilty
	 */
	public String getStrAbiilty() {
		return strAbiilty;
	}
	/**
	 * @param strAbiilty the strAbiilty to set
	 */
	public void setStrAbiilty(String strAbiilty) {
		this.strAbiilty = strAbiilty;
	}
	/**
	 * @return the strCname
	 */
	public String getStrCname() {
		return strCname;
	}
	/**
	 * @param strCname the strCname to set
	 */
	public void setStrCname(String strCname) {
		this.strCname = strCname;
	}
	/**
	 * @return the strCreateTime
	 */
	public String getStrCreateTime() {
		return strCreateTime;
	}
	/**
	 * @param strCreateTime the strCreateTime to set
	 */
	public void setStrCreateTime(String strCreateTime) {
		this.strCreateTime = strCreateTime;
	}
      
      /**
       * Declared after the accessors, but the Parcel order is nId, nResumeId, nUserId, strAbiilty,
       * strCname, strCreateTime.
       */
      private String strCreateTime; 
      /**
       * 用户标识
       */
	private String nUserId;
	/**
	 * 简历标识
	 */
	private String nResumeId;
	/**
	 * 证书英文名称
	 */
	private String strAbiilty;
	/**
	 * 证书汉子名称
	 */
	private String strCname;
	/**
	 * 标识
	 */
	private String nId;
	public UserSkillInfo() {
		super();
	}

	
	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.nId);
		dest.writeString(this.nResumeId);
		dest.writeString(this.nUserId);
		dest.writeString(this.strAbiilty);
		dest.writeString(this.strCname);
		dest.writeString(this.strCreateTime);
	}
	/**
	 * Private, so a Parcel is turned into an instance only via CREATOR. Reads must mirror
	 * writeToParcel exactly: all six values are Strings, so a swapped pair raises no error and
	 * only mixes up values.
	 */
	private UserSkillInfo(Parcel in) {
		this.nId = in.readString();
		this.nResumeId = in.readString();
		this.nUserId = in.readString();
		this.strAbiilty = in.readString();
		this.strCname = in.readString();
		this.strCreateTime = in.readString();
	}
	public static final Parcelable.Creator<UserSkillInfo> CREATOR = new Parcelable.Creator<UserSkillInfo>() {
		@Override
		public UserSkillInfo createFromParcel(Parcel source) {
			return new UserSkillInfo(source);
		}
		@Override
		public UserSkillInfo[] newArray(int size) {
			return new UserSkillInfo[size];
		}
	};
	
}
