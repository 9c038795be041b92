/*
 * Holds one position card's data as private fields with getters and setters and no validation. The
 * default constructor leaves the strings and the list null and the ints at 0. Only the area-name
 * and city-name getters return an empty string in place of null, so text built from them never
 * shows null. Every other String getter returns null when unset, so callers must still guard
 * those.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view.bean;

import java.util.List;

public class CardPositionBean {

    private String area_name;
    private int areaid;
    private String city_name;
    private int companyid;
    private String companyname;
    private int educationid;
    private String education_name;
    /**
     * maxsalary and minsalary are independent ints that both read 0 until set. Nothing checks that
     * minsalary is not above maxsalary.
     */
    private int maxsalary;
    private int minsalary;
    private int positionid;
    private String positionname;
    /**
     * Each name field sits beside an int id, such as salaryid with salary_name and classid with
     * class_name. Each pair is set separately, and nothing keeps the two values matching.
     */
    private int salaryid;
    private String salary_name;
    private String naturename;
    private int parttime_unit;
    private int paytype;
    private int positiontype;
    private String class_name;
    private int classid;
    private int natureid;
    /**
     * The setter stores the same list reference the getter returns, so edits through it are shared
     * between this bean and every caller holding it.
     */
    private List<String> strongpoint;

    /**
     * Maps null to an empty string so callers can display or concatenate the result without a null
     * check. For example, an unset area_name yields "" rather than null.
     */
    public String getArea_name() {
        return area_name == null ? "" : area_name;
    }

    public int getAreaid() {
        return areaid;
    }

    public String getCity_name() {
        return city_name == null ? "" : city_name;
    }

    /**
     * Unlike getArea_name and getCity_name, this and the remaining String getters return null when
     * the field is unset.
     */
    public String getClass_name() {
        return class_name;
    }

    public int getClassid() {
        return classid;
    }

    public int getCompanyid() {
        return companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getEducation_name() {
        return education_name;
    }

    public int getEducationid() {
        return educationid;
    }

    public int getMaxsalary() {
        return maxsalary;
    }

    public int getMinsalary() {
        return minsalary;
    }

    public int getNatureid() {
        return natureid;
    }

    public String getNaturename() {
        return naturename;
    }

    public int getParttime_unit() {
        return parttime_unit;
    }

    public int getPaytype() {
        return paytype;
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

    public String getSalary_name() {
        return salary_name;
    }

    public int getSalaryid() {
        return salaryid;
    }

    public List<String> getStrongpoint() {
        return strongpoint;
    }

    /**
     * Stores null as given. Only the getter substitutes the empty string, so the field itself can
     * still be null.
     */
    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setEducation_name(String education_name) {
        this.education_name = education_name;
    }

    public void setEducationid(int educationid) {
        this.educationid = educationid;
    }

    public void setMaxsalary(int maxsalary) {
        this.maxsalary = maxsalary;
    }

    public void setMinsalary(int minsalary) {
        this.minsalary = minsalary;
    }

    public void setNatureid(int natureid) {
        this.natureid = natureid;
    }

    public void setNaturename(String naturename) {
        this.naturename = naturename;
    }

    public void setParttime_unit(int parttime_unit) {
        this.parttime_unit = parttime_unit;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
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

    public void setSalary_name(String salary_name) {
        this.salary_name = salary_name;
    }

    public void setSalaryid(int salaryid) {
        this.salaryid = salaryid;
    }

    public void setStrongpoint(List<String> strongpoint) {
        this.strongpoint = strongpoint;
    }

}
