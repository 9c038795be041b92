package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工作经历
 */
public class JobExperience implements Parcelable {
    private String nId; // 条目ID，删除时用
    private String strCompanyName; // 公司名称
    private String strPositionName; // 职位名称
    private String strWorkType; // 工作性质
    private String strBeginTime; // 开始时间
    private String strEndTime; // 结束时间
    private String strDescription; // 工作描述

    public static final Parcelable.Creator<JobExperience> CREATOR = new JobExperienceCreator();

    public JobExperience() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    JobExperience(Parcel in) {
        nId = in.readString();
        strCompanyName = in.readString();
        strPositionName = in.readString();
        strWorkType = in.readString();
        strBeginTime = in.readString();
        strEndTime = in.readString();
        strDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nId);
        dest.writeString(strCompanyName);
        dest.writeString(strPositionName);
        dest.writeString(strWorkType);
        dest.writeString(strBeginTime);
        dest.writeString(strEndTime);
        dest.writeString(strDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStrCompanyName() {
        return strCompanyName;
    }

    public void setStrCompanyName(String strCompanyName) {
        this.strCompanyName = strCompanyName;
    }

    public String getStrPositionName() {
        return strPositionName;
    }

    public void setStrPositionName(String strPositionName) {
        this.strPositionName = strPositionName;
    }

    public String getStrWorkType() {
        return strWorkType;
    }

    public void setStrWorkType(String strWorkType) {
        this.strWorkType = strWorkType;
    }

    public String getStrBeginTime() {
        return strBeginTime;
    }

    public void setStrBeginTime(String strBeginTime) {
        this.strBeginTime = strBeginTime;
    }

    public String getStrEndTime() {
        return strEndTime;
    }

    public void setStrEndTime(String strEndTime) {
        this.strEndTime = strEndTime;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public String getnId() {
        return nId;
    }

    public void setnId(String nId) {
        this.nId = nId;
    }
}
