/*
 * Gathers position details from three source shapes into one mutable holder with public fields,
 * getters and setters. Each converting constructor copies its source field by field. The
 * PositionDetailStringData and HRPositionBean.DataBean sources carry labels as one comma-separated
 * string, which is split into a list, while the UserPositionBean.DataBean source already supplies
 * a list. The HR and user sources cap detail at 200 characters, and the HR source fills both
 * highlight lists from the same getter. Any field a constructor does not copy keeps its Java
 * default: null for references and 0 for ints.
 */
package com.tencent.qcloud.tim.uikit.network.bean;

import com.tencent.qcloud.tim.uikit.network.hrbean.HRPositionBean;
import com.tencent.qcloud.tim.uikit.network.userbean.UserPositionBean;

import java.util.Arrays;
import java.util.List;

public class PositionDetailData {
    public int positionid;//职位ID
    public String natureid;//职位性质
    public String financid;//融资阶段
    public String areaid;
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
    public List<String> label;
    public int companyid;//公司ID
    public String logo;//公司logo
    public String shareUrl;
    public String parttime_unit;
    /**
     * Declared as Object, so it holds whatever the user-position source returns; the setter below
     * takes only an int, which is boxed to Integer.
     */
    public Object parttimesalary;
    public int isoffline;//是否线下

    /**
     * Leaves every field at its default, so callers fill the object through the setters.
     */
    public PositionDetailData() {
    }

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

    public List<String> getLabel() {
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

    public Object getParttimesalary() {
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
     * Returns the raw salaryid, the same value as getSalaryid; no lookup or formatting happens
     * here.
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

    public void setLabel(List<String> label) {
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
     * The int argument is autoboxed into the Object field, so getParttimesalary then returns an
     * Integer.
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

    /**
     * Copies from the string-label variant; cityid, parttime_unit and parttimesalary are not read
     * here, so they stay null, while isoffline is copied.
     */
    public PositionDetailData (PositionDetailStringData detailStringData){
        this.positionid = detailStringData.getPositionid();
        this.natureid = detailStringData.getNatureid();
        this.financid = detailStringData.getFinancid();
        this.positionname = detailStringData.getPositionname();
        this.positiontype = detailStringData.getPositiontype();
        this.salaryid = detailStringData.getSalaryid();
        this.areaid = detailStringData.getAreaid();
        this.companyname = detailStringData.getCompanyname();
        this.shortname = detailStringData.getShortname();
        this.classid = detailStringData.getClassid();
        this.educationid = detailStringData.getEducationid();
        this.position_strongpoint = detailStringData.getPosition_strongpoint();
        this.companyStrongPoint = detailStringData.getCompanyStrongPoint();
        this.strongpoint = detailStringData.getStrongpoint();
        // A null label leaves the list null rather than empty. Otherwise the string is split on
        // single commas with no trimming: "a, b," gives ["a", " b"] because trailing empty strings
        // are dropped, and "" gives a one-element list holding "". Arrays.asList returns a
        // fixed-size list, so a later add or remove on label throws UnsupportedOperationException.
        if(detailStringData.getLabel() != null) {
            this.label = Arrays.asList(detailStringData.getLabel().split(","));
        }
        this.detail = detailStringData.getDetail();
        this.companyid = detailStringData.getCompanyid();
        this.logo = detailStringData.getLogo();
        this.shareUrl = detailStringData.getShareUrl();
        this.isoffline = detailStringData.getIsoffline();
    }

    /**
     * Copies from an HR position record. The source's strongpoint list is assigned to both
     * position_strongpoint and strongpoint, so the two fields refer to one list object. cityid,
     * isoffline and the part-time fields are not set, and shareUrl comes from
     * getAppPositionShareUrl.
     */
    public PositionDetailData (HRPositionBean.DataBean dataBean){
        this.positionid = dataBean.getPositionid();
        this.natureid = dataBean.getNatureid();
        this.financid = dataBean.getFinancid();
        this.positionname = dataBean.getPositionname();
        this.positiontype = dataBean.getPositiontype();
        this.salaryid = dataBean.getSalaryid();
        this.areaid = dataBean.getAreaid();
        this.companyname = dataBean.getCompanyname();
        this.shortname = dataBean.getShortname();
        this.classid = dataBean.getClassid();
        this.educationid = dataBean.getEducationid();
        this.position_strongpoint = dataBean.getStrongpoint();
        this.strongpoint = dataBean.getStrongpoint();
        this.companyStrongPoint = dataBean.getCompanyStrongPoint();
        // Same comma split as the string-label constructor, with the same null and fixed-size
        // behaviour.
        if(dataBean.getLabel() != null) {
            this.label = Arrays.asList(dataBean.getLabel().split(","));
        }
        this.detail = dataBean.getDetail();
        // Keeps only the first 200 chars: a 250-char detail becomes characters 0 to 199, and text
        // of 200 or fewer is left as is. The null check guards the length call.
        if(detail != null && detail.length() > 200){
            detail = detail.substring(0, 200);
        }
        this.companyid = dataBean.getCompanyid();
        this.logo = dataBean.getLogo();
        this.shareUrl = dataBean.getAppPositionShareUrl();
    }

    /**
     * Copies from a user-side position record. It is the only source here that supplies the
     * part-time unit and salary, and it leaves only cityid unset.
     */
    public PositionDetailData (UserPositionBean.DataBean dataBean){
        this.positionid = dataBean.getPositionid();
        this.natureid = dataBean.getNatureid();
        this.financid = dataBean.getFinancid();
        this.positionname = dataBean.getPositionname();
        this.positiontype = dataBean.getPositiontype();
        this.salaryid = dataBean.getSalaryid();
        this.areaid = dataBean.getAreaid();
        this.companyname = dataBean.getCompanyname();
        this.shortname = dataBean.getShortname();
        this.classid = dataBean.getClassid();
        this.educationid = dataBean.getEducationid();
        this.position_strongpoint = dataBean.getPosition_strongpoint();
        this.companyStrongPoint = dataBean.getCompanyStrongPoint();
        this.strongpoint = dataBean.getStrongpoint();
        // Assigned by reference with no split or null check, since this source already delivers a
        // list.
        this.label = dataBean.getLabel();
        this.detail = dataBean.getDetail();
        // Same 200-character cap as the HR constructor.
        if(detail != null && detail.length() > 200){
            detail = detail.substring(0, 200);
        }
        this.companyid = dataBean.getCompanyid();
        this.logo = dataBean.getLogo();
        this.shareUrl = dataBean.getShareUrl();
        this.parttime_unit = dataBean.getParttime_unit();
        this.parttimesalary = dataBean.getParttimesalary();
        this.isoffline = dataBean.getIsoffline();
    }
}
