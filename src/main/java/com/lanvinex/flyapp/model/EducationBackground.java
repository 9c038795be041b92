/*
 * Holds one education-history entry as ten nullable strings, so the entry can be passed between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor form a
 * pair: the fields are written and read back in one fixed order, and the static CREATOR links the
 * two when Android rebuilds the object. Besides that, the object is filled and read only through
 * its plain getters and setters.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教育背景实体类
 * 
 */
public class EducationBackground implements Parcelable {
	/**
	 * Every field is a String, identifiers included, so a missing value is null rather than 0, and
	 * each field is written with writeString.
	 */
	private String nId;
	private String nResumeID;
	private String nUserId;
	private String strBeginTime;
	private String strSchoolName;
	private String strDescription;
	private String strEndTime;
	private String educationid;
	private String strProfessionName;
	private String strEducationName;

	public String getnId() {
		return nId;
	}

	public void setnId(String nId) {

		this.nId = nId;
	}

	public String getnResumeID() {
		return nResumeID;
	}

	public void setnResumeID(String nResumeID) {
		this.nResumeID = nResumeID;
	}

	public String getnUserId() {
		return nUserId;
	}

	public void setnUserId(String nUserId) {
		this.nUserId = nUserId;
	}

	public String getStrBeginTime() {
		return strBeginTime;
	}

	public void setStrBeginTime(String strBeginTime) {
		this.strBeginTime = strBeginTime;
	}

	public String getStrSchoolName() {
		return strSchoolName;
	}

	public void setStrSchoolName(String strSchoolName) {
		this.strSchoolName = strSchoolName;
	}

	public String getStrDescription() {
		return strDescription;
	}

	public void setStrDescription(String strDescription) {
		this.strDescription = strDescription;
	}

	public String getStrEndTime() {
		return strEndTime;
	}

	public void setStrEndTime(String strEndTime) {
		this.strEndTime = strEndTime;
	}

	public String getEducationid() {
		return educationid;
	}

	public void setEducationid(String educationid) {
		this.educationid = educationid;
	}

	public String getStrProfessionName() {
		return strProfessionName;
	}

	public void setStrProfessionName(String strProfessionName) {
		this.strProfessionName = strProfessionName;
	}

	public String getStrEducationName() {
		return strEducationName;
	}

	public void setStrEducationName(String strEducationName) {
		this.strEducationName = strEducationName;
	}

	/**
	 * Returns the same static CREATOR instance below; it creates nothing new.
	 */
	public static Creator<EducationBackground> getCREATOR() {
		return CREATOR;
	}

	/**
	 * Leaves all ten fields null; callers fill them through the setters.
	 */
	public EducationBackground() {
	}

	@Override
	public int describeContents() {// 1.接口内容描述，默认返回0即可
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {// 2.写入接口函数parcelable
		// Writes the ten strings in declaration order. The Parcel constructor reads them back by
		// position, not by name, so the two lists must stay in step.
		dest.writeString(nId);
		dest.writeString(nResumeID);
		dest.writeString(nUserId);
		dest.writeString(strBeginTime);
		dest.writeString(strSchoolName);
		dest.writeString(strDescription);
		dest.writeString(strEndTime);
		dest.writeString(educationid);
		dest.writeString(strProfessionName);
		dest.writeString(strEducationName);
	}

	/**
	 * Reads the strings in the same order they were written. Because every field is a String,
	 * swapping two reads would throw no error and would quietly put values in the wrong fields.
	 */
	private EducationBackground(Parcel in) {
		nId = in.readString();
		nResumeID = in.readString();
		nUserId = in.readString();
		strBeginTime = in.readString();
		strSchoolName = in.readString();
		strDescription = in.readString();
		strEndTime = in.readString();
		educationid = in.readString();
		strProfessionName = in.readString();
		strEducationName = in.readString();
	}

	/**
	 * Android finds this field by its exact name CREATOR when it rebuilds the object, so it must
	 * stay public, static and final.
	 */
	public static final Creator<EducationBackground> CREATOR = new Creator<EducationBackground>() {
		@Override
		public EducationBackground createFromParcel(Parcel source) {// 4.重写Creator
			return new EducationBackground(source);
		}

		@Override
		public EducationBackground[] newArray(int size) {
			// The returned array holds only nulls; Android fills it one element at a time.
			return new EducationBackground[size];
		}
	};

}
