/*
 * Holds one resume skill entry (an id, a text, a proficiency number and a proficiency name) and
 * moves it between Android components as a Parcelable by writing and reading those four values in
 * the same order.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResumeSkill implements Parcelable {


	private int skillId;
	private String info;
	/**
	 * The numeric level and its name string are stored side by side; nothing here keeps them
	 * consistent.
	 */
	private int proficiency;
	private String proficiencyName;

	public int getnId() {
		return skillId;
	}
	public void setnId(int nId) {
		this.skillId = nId;
	}
	public String getStrInfo() {
		return info;
	}
	public void setStrInfo(String strInfo) {
		this.info = strInfo;
	}
	public int getnProficiency() {
		return proficiency;
	}
	public void setnProficiency(int nProficiency) {
		this.proficiency = nProficiency;
	}
	public String getStrProficiency() {
		return proficiencyName;
	}
	public void setStrProficiency(String strProficiency) {
		this.proficiencyName = strProficiency;
	}




	public ResumeSkill(){

	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes int, string, int, string; the Parcel constructor must read the same types in the same
	 * order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(skillId);
		dest.writeString(info);
		dest.writeInt(proficiency);
		dest.writeString(proficiencyName);
	}

	public static final Creator<ResumeSkill> CREATOR = new Creator<ResumeSkill>() {
		public ResumeSkill createFromParcel(Parcel source) {
			return new ResumeSkill(source);
		}

		public ResumeSkill[] newArray(int size) {
			return new ResumeSkill[size];
		}
	};

	ResumeSkill(Parcel in){
		skillId=in.readInt();
		info=in.readString();
		proficiency=in.readInt();
		proficiencyName=in.readString();
	}
}
