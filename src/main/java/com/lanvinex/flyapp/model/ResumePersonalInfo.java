/*
 * Holds the personal-summary part of a resume, nearly all as strings, and moves it between Android
 * components as a Parcelable. writeToParcel emits twenty-three strings in a fixed order and then
 * the age int, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * the same order. That order follows neither the field declarations nor the accessors: cityName,
 * cityId and age are declared further down but parceled last. Adding a field therefore means
 * adding a matching write and read at the same position in both sequences.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 简历个人摘要
 */
public class ResumePersonalInfo implements Parcelable {

	/**
	 * Identifier and numeric-looking values such as resumeId, userId, classId, sex and mobile are
	 * kept as Strings, and their n-prefixed getters, like getnResumeId, return String, not int.
	 */
	private String resumeId;

	private String userId;

	/**
	 * A String here, while ResumeData holds its percentage as an int; nothing converts between
	 * them.
	 */
	private String completePercent;

	private String mobilePrefix;

	private String mobile;

	private String nickName;

	private String birthday;

	private String classId;

	private String className;

	private String picture;

	private String sex;

	private String tel;

	private String email;

	private String address;

	private String agencyName;

	private String departmentName;

	private String majorName;

	private String createTime;

	private String areaId;

	private String tradeId;

	private String educationName;

	/**
	 * getnCityId and getStrCityName appear before their fields are declared; in the parcel, those
	 * fields still come after educationName.
	 */
	public String getnCityId() {
		return cityId;
	}

	public void setnCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getStrCityName() {
		return cityName;
	}

	public void setStrCityName(String cityName) {
		this.cityName = cityName;
	}

	private String cityName;

	private String cityId;

	/**
	 * age is the only non-String field and is parceled last with writeInt.
	 */
	public int getnAge() {
		return age;
	}

	public void setnAge(int age) {
		this.age = age;
	}

	private int age;

	public static Creator<ResumePersonalInfo> getCREATOR() {
		return CREATOR;
	}

	public String getStrEducationName() {
		return educationName;
	}

	public void setStrEducationName(String educationName) {
		this.educationName = educationName;
	}



	public String getnResumeId() {
		return resumeId;
	}

	public void setnResumeId(String resumeId) {
		this.resumeId = resumeId;
	}

	public String getUserid() {
		return userId;
	}

	public void setUserid(String userid) {
		this.userId = userid;
	}

	public String getnComplete_Percent() {
		return completePercent;
	}

	public void setnComplete_Percent(String nComplete_Percent) {
		this.completePercent = nComplete_Percent;
	}

	public String getnMobilePre() {
		return mobilePrefix;
	}

	public void setnMobilePre(String nMobilePre) {
		this.mobilePrefix = nMobilePre;
	}

	public String getnMobile() {
		return mobile;
	}

	public void setnMobile(String nMobile) {
		this.mobile = nMobile;
	}

	public String getStrNickName() {
		return nickName;
	}

	public void setStrNickName(String nickname) {
		this.nickName = nickname;
	}

	public String getStrBirthDay() {
		return birthday;
	}

	public void setStrBirthDay(String strBirthDay) {
		this.birthday = strBirthDay;
	}

	public String getnClassId() {
		return classId;
	}

	public void setnClassId(String nClassId) {
		this.classId = nClassId;
	}

	public String getStrClassName() {
		return className;
	}

	public void setStrClassName(String strClassName) {
		this.className = strClassName;
	}

	public String getStrPicture() {
		return picture;
	}

	public void setStrPicture(String strPicture) {
		this.picture = strPicture;
	}

	public String getnSex() {
		return sex;
	}

	public void setnSex(String nSex) {
		this.sex = nSex;
	}

	public String getStrTel() {
		return tel;
	}

	public void setStrTel(String strTel) {
		this.tel = strTel;
	}

	public String getStrEmail() {
		return email;
	}

	public void setStrEmail(String strEmail) {
		this.email = strEmail;
	}

	public String getStrAddress() {
		return address;
	}

	public void setStrAddress(String strAddress) {
		this.address = strAddress;
	}

	public String getStrAgencyName() {
		return agencyName;
	}

	public void setStrAgencyName(String strAgencyName) {
		this.agencyName = strAgencyName;
	}

	public String getStrDepartmentName() {
		return departmentName;
	}

	public void setStrDepartmentName(String strDepartmentName) {
		this.departmentName = strDepartmentName;
	}

	public String getStrMajorName() {
		return majorName;
	}

	public void setStrMajorName(String strMajorName) {
		this.majorName = strMajorName;
	}

	public String getnCreatetime() {
		return createTime;
	}

	public void setnCreatetime(String nCreatetime) {
		this.createTime = nCreatetime;
	}

	public String getnAreaId() {
		return areaId;
	}

	public void setnAreaId(String nAreaId) {
		this.areaId = nAreaId;
	}

	public String getnTradeId() {
		return tradeId;
	}

	public void setnTradeId(String nTradeId) {
		this.tradeId = nTradeId;
	}

	/**
	 * No-argument constructor for building a summary outside unparceling; every String field
	 * starts null and age starts at 0.
	 */
	public ResumePersonalInfo() {
	}

	/**
	 * Returns 0, declaring no special contents such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The sequence runs from resumeId through educationName, then cityName, cityId and finally
	 * age; the constructor below mirrors it line by line.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(resumeId);
		dest.writeString(userId);
		dest.writeString(completePercent);
		dest.writeString(mobilePrefix);
		dest.writeString(mobile);
		dest.writeString(nickName);
		dest.writeString(birthday);
		dest.writeString(classId);
		dest.writeString(className);
		dest.writeString(picture);
		dest.writeString(sex);
		dest.writeString(tel);
		dest.writeString(email);
		dest.writeString(address);
		dest.writeString(agencyName);
		dest.writeString(departmentName);
		dest.writeString(majorName);
		dest.writeString(createTime);
		dest.writeString(areaId);
		dest.writeString(tradeId);
		dest.writeString(educationName);
		dest.writeString(cityName);
		dest.writeString(cityId);
		dest.writeInt(age);
	}

	public static final Creator<ResumePersonalInfo> CREATOR = new Creator<ResumePersonalInfo>() {
		public ResumePersonalInfo createFromParcel(Parcel source) {
			return new ResumePersonalInfo(source);
		}

		public ResumePersonalInfo[] newArray(int size) {
			return new ResumePersonalInfo[size];
		}
	};

	/**
	 * Protected, so outside its package and subclasses it is reached through CREATOR; each read
	 * consumes the next value, so its order must equal that of writeToParcel.
	 */
	protected ResumePersonalInfo(Parcel in) {
		resumeId = in.readString();
		userId = in.readString();
		completePercent = in.readString();
		this.mobilePrefix = in.readString();
		this.mobile = in.readString();
		this.nickName = in.readString();
		this.birthday = in.readString();
		this.classId = in.readString();
		this.className = in.readString();
		this.picture = in.readString();
		this.sex = in.readString();
		this.tel = in.readString();
		this.email = in.readString();
		this.address = in.readString();
		this.agencyName = in.readString();
		this.departmentName = in.readString();
		this.majorName = in.readString();
		this.createTime = in.readString();
		this.areaId = in.readString();
		this.tradeId = in.readString();
		// These three reads match the last three writeString calls; swapping two of them would put
		// one string into the other's field without raising any error, since both are Strings.
		this.educationName = in.readString();
		this.cityName = in.readString();
		this.cityId = in.readString();
		this.age = in.readInt();
	}

}
