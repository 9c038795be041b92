/*
 * Carries the same position details as PositionDetailData, except that label is a single
 * comma-separated string and parttimesalary is a plain int. It is a passive holder with public
 * fields and accessors and no logic of its own. PositionDetailData's constructor that takes this
 * type reads it and splits label into a list. That constructor does not read cityid, parttime_unit
 * or parttimesalary, so values set in those fields here do not carry over.
 */
package com.tencent.qcloud.tim.uikit.network.bean;

import java.util.List;

public class PositionDetailStringData {
    public int positionid;//职位ID
    public String natureid;//职位性质
    public String financid;//融资阶段
    public String areaid;
    /**
     * Has accessors but is not copied by the PositionDetailData conversion.
     */
    public String cityid;
    public String positionname;//职位名称
    public int positiontype;//职位类型
    public String salaryid;//职位薪资
    public String companyname;//公司名称
    public String shortname;//公司简称
    public String classid;//职位类型
    public String educationid;//学历
    public List<String> position_strongpoint;//职位亮点
    public List<String> companyStrongPoint;//公司亮点
    public String detail;//职位详情
    public List<String> strongpoint;
    public String label;//以逗号分隔
    public int companyid;//公司ID
    public String logo;//公司logo
    public String shareUrl;
    public String parttime_unit;
    /**
     * A plain int, so a missing value reads as 0 rather than null, unlike the Object field in
     * PositionDetailData.
     */
    public int parttimesalary;
    /**
     * Copied unchanged into PositionDetailData.isoffline.
     */
    public int isoffline;//是否线下


    public String getAreaid() {
        return areaid;
    }

    public String getCityid() {
        return cityid;
    }

    public String getClassid() {
        return classid;
    }

    public List<String> getCompanyStrongPoint() {
        return companyStrongPoint;
    }

    public int getCompanyid() {
        return companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getDetail() {
        return detail;
    }

    public String getEducationid() {
        return educationid;
    }

    public String getFinancid() {
        return financid;
    }

    public int getIsoffline() {
        return isoffline;
    }

    /**
     * Returned raw; splitting into a list happens only in PositionDetailData, where null means no
     * labels.
     */
    public String getLabel() {
        return label;
    }

    public String getLogo() {
        return logo;
    }

    public String getNatureid() {
        return natureid;
    }

    public String getParttime_unit() {
        return parttime_unit;
    }

    public int getParttimesalary() {
        return parttimesalary;
    }

    public List<String> getPosition_strongpoint() {
        return position_strongpoint;
    }

    public int getPositionid() {
        return positionid;
    }

    public String getPositionname() {
        return positionname;
    }

    public int getPositiontype() {
        return positiontype;
    }

    public String getSalaryid() {
        return salaryid;
    }

    /**
     * Returns salaryid unchanged, the same value as getSalaryid.
     */
    public String getSalaryidDesc() {
        return salaryid;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShortname() {
        return shortname;
    }

    public List<String> getStrongpoint() {
        return strongpoint;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setCompanyStrongPoint(List<String> companyStrongPoint) {
        this.companyStrongPoint = companyStrongPoint;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEducationid(String educationid) {
        this.educationid = educationid;
    }

    public void setFinancid(String financid) {
        this.financid = financid;
    }

    public void setIsoffline(int isoffline) {
        this.isoffline = isoffline;
    }

    /**
     * No trimming happens at conversion: "a,b" becomes two labels, while "a, b" keeps the leading
     * space on the second label.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNatureid(String natureid) {
        this.natureid = natureid;
    }

    public void setParttime_unit(String parttime_unit) {
        this.parttime_unit = parttime_unit;
    }

    /**
     * Holds the value only inside this class; the PositionDetailData conversion never reads it.
     */
    public void setParttimesalary(int parttimesalary) {
        this.parttimesalary = parttimesalary;
    }

    public void setPosition_strongpoint(List<String> position_strongpoint) {
        this.position_strongpoint = position_strongpoint;
    }

    public void setPositionid(int positionid) {
        this.positionid = positionid;
    }

    public void setPositionname(String positionname) {
        this.positionname = positionname;
    }

    public void setPositiontype(int positiontype) {
        this.positiontype = positiontype;
    }

    public void setSalaryid(String salaryid) {
        this.salaryid = salaryid;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public void setStrongpoint(List<String> strongpoint) {
        this.strongpoint = strongpoint;
    }

}
