/*
 * Holds a whole resume (completion percentage, personal summary, job expectations, six list
 * sections, a description and skills) and moves it between Android components as a Parcelable.
 * writeToParcel emits the fields in a fixed order, and the Parcel constructor, invoked through
 * CREATOR, reads them back in the same order, handing each nested object and list element to that
 * type's own Parcelable code. The two sequences must stay aligned: a skipped or reordered field
 * shifts every later read.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ResumeData implements Parcelable {

	/**
	 * An int here, unlike the String completePercent held in ResumePersonalInfo; the two are
	 * stored and parceled separately.
	 */
	private int completePercent;

	/**
	 * 个人摘要
	 */
	private ResumePersonalInfo personalInfo;

	/**
	 * 求职意向
	 */
	private Expectations expectations;
	/**
	 * 用户教育经历
	 */
	private List<EducationBackground> educations;

	/**
	 * 在校经历
	 */
	private List<UniversityExperience> universityExperiences;

	/**
	 * 获证情况
	 */
	private List<Certificate> certificates ;

	/**
	 * 工作经历
	 */
	private List<JobExperience> workHistory;

	/**
	 * 奖品
	 */
	private List<Reward> prizes;

	/**
	 * 作品
	 */
	private List<Simple> works;

	private String description;

	/**
	 * 简历专业技能
	 */
	private List<ResumeSkill> resumeSkills;

	/**
	 * 简历 工作经历
	 * @return
	 */
	public List<JobExperience> getWorkHistory() {
		return workHistory;
	}

	public void setWorkHistory(List<JobExperience> workHistory) {
		this.workHistory = workHistory;
	}

	/**
	 * 简历 奖品
	 * @return
	 */
	public List<Reward> getResumePrize() {
		return prizes;
	}

	public void setResumePrize(List<Reward> resumePrize) {
		this.prizes = resumePrize;
	}

	/**
	 * 简历 作品
	 * @return
	 */
	public List<Simple> getResumeWorks() {
		return works;
	}

	public void setResumeWorks(List<Simple> resumeWorks) {
		this.works = resumeWorks;
	}

	/**
	 * 简历描述
	 * @return
	 */
	public String getStrDescription() {
		return description;
	}

	public void setStrDescription(String strDescription) {
		this.description = strDescription;
	}

	/**
	 * 简历专业技能
	 * @return
	 */
	public List<ResumeSkill> getResumeSkill() {
		return resumeSkills;
	}

	public void setResumeSkill(List<ResumeSkill> resumeSkill) {
		this.resumeSkills = resumeSkill;
	}

	/**
	 * 获取完整度
	 * @return
	 */
	public int getnCompletePercent() {
		return completePercent;
	}

	public void setnCompletePercent(int nCompletePercent) {
		this.completePercent = nCompletePercent;
	}

	/**
	 * Returns the same static CREATOR that Android uses to rebuild a ResumeData from a Parcel.
	 */
	public static Creator<ResumeData> getCREATOR() {
		return CREATOR;
	}


	/**
	 * 获取 个人摘要
	 * @return
	 */
	public ResumePersonalInfo getAbstract() {
		return personalInfo;
	}

	public void setAbstract(ResumePersonalInfo personalInfo) {
		this.personalInfo = personalInfo;
	}

	/**
	 * 获取 求职意向
	 * @return
	 */
	public Expectations getWant() {
		return expectations;
	}

	public void setWant(Expectations expectations) {
		this.expectations = expectations;
	}

	/**
	 * 获取教育经历
	 * @return
	 */
	public List<EducationBackground> getUserEducation() {
		return educations;
	}

	public void setUserEducation(List<EducationBackground> userEducations) {
		this.educations = userEducations;
	}

	/**
	 * 获取在校经历
	 * @return
	 */
	public List<UniversityExperience> getInSchool() {
		return universityExperiences;
	}

	public void setInSchool(List<UniversityExperience> inSchools) {
		this.universityExperiences = inSchools;
	}

	/**
	 * 获取获证情况
	 * @return
	 */
	public List<Certificate> getUserCertificate() {
		return certificates;
	}

	public void setUserCertificate(List<Certificate> userCertificate) {
		this.certificates = userCertificate;
	}



	public ResumeData() {
	}

	/**
	 * Returns 0, declaring no special contents such as file descriptors for this object.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order is the percentage, the two nested objects, six typed lists, the description and then
	 * the skills; the constructor below must read in exactly this order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(completePercent);
		// writeParcelable records the object's class name before its contents, which is why the
		// reading side passes a class loader.
		dest.writeParcelable(personalInfo, 0);
		dest.writeParcelable(expectations, 0);
		dest.writeTypedList(educations);
		dest.writeTypedList(universityExperiences);
		dest.writeTypedList(certificates);
		dest.writeTypedList(workHistory);
		dest.writeTypedList(prizes);
		dest.writeTypedList(works);
		dest.writeString(description);
		dest.writeTypedList(resumeSkills);
	}

	public static final Creator<ResumeData> CREATOR = new Creator<ResumeData>() {
		public ResumeData createFromParcel(Parcel source) {
			return new ResumeData(source);
		}

		public ResumeData[] newArray(int size) {
			return new ResumeData[size];
		}
	};

	/**
	 * Package-private, so code outside the package reaches it only through CREATOR.
	 */
	ResumeData(Parcel in) {
		completePercent = in.readInt();
		personalInfo = in.readParcelable(ResumePersonalInfo.class.getClassLoader());
		expectations = in.readParcelable(Expectations.class.getClassLoader());

		// Each list is assigned a new ArrayList before readTypedList fills it, so no list field is
		// null after this constructor; each read passes the element type's CREATOR, which must
		// match what writeTypedList wrote in that slot.
		educations = new ArrayList<>();
		in.readTypedList(educations, EducationBackground.CREATOR);

		universityExperiences = new ArrayList<>();
		in.readTypedList(universityExperiences, UniversityExperience.CREATOR);

		certificates = new ArrayList<>();
		in.readTypedList(certificates, Certificate.CREATOR);

		workHistory = new ArrayList<>();
		in.readTypedList(workHistory, JobExperience.CREATOR);

		prizes = new ArrayList<>();
		in.readTypedList(prizes, Reward.CREATOR);

		works = new ArrayList<>();
		in.readTypedList(works, Simple.CREATOR);

		// The description sits between works and resumeSkills in both sequences; moving it on one
		// side only would misread the skill list.
		description=in.readString();

		resumeSkills = new ArrayList<>();
		in.readTypedList(resumeSkills, ResumeSkill.CREATOR);
	}

}
