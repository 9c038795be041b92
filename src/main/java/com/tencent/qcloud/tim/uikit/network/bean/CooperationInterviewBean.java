/*
 * Holds one record of twelve independent values, mixing numeric ids (company_resume_id, resume_id,
 * company_resume_status) with string ids (user_id, from_user_id, resume_user_id), each read and
 * written through a plain getter and setter pair. No method checks, converts or links one value to
 * another, so callers must keep related ids consistent themselves.
 */
package com.tencent.qcloud.tim.uikit.network.bean;

public class CooperationInterviewBean {

    /**
     * Every String field stays null and every int field stays 0 until its setter runs, so a reader
     * cannot tell an unset id from one set to 0.
     */
    private String assess_status_name;
    private int company_resume_id;
    private int company_resume_status;
    private String forward_source;
    private String from_user_id;
    private String position_name;
    private String remark;
    private int resume_id;
    private String resume_user_id;
    private String resume_user_name;
    /**
     * type is free text; the class does not restrict it to any set of values.
     */
    private String type;
    private String user_id;

    /**
     * Getters return the field as stored, with no default substituted for null.
     */
    public String getAssess_status_name() {
        return assess_status_name;
    }

    public int getCompany_resume_id() {
        return company_resume_id;
    }

    public int getCompany_resume_status() {
        return company_resume_status;
    }

    public String getForward_source() {
        return forward_source;
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getRemark() {
        return remark;
    }

    public int getResume_id() {
        return resume_id;
    }

    public String getResume_user_id() {
        return resume_user_id;
    }

    public String getResume_user_name() {
        return resume_user_name;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters accept any value, including null or an empty string, and overwrite the previous one.
     */
    public void setAssess_status_name(String assess_status_name) {
        this.assess_status_name = assess_status_name;
    }

    public void setCompany_resume_id(int company_resume_id) {
        this.company_resume_id = company_resume_id;
    }

    public void setCompany_resume_status(int company_resume_status) {
        this.company_resume_status = company_resume_status;
    }

    public void setForward_source(String forward_source) {
        this.forward_source = forward_source;
    }

    public void setFrom_user_id(String from_user_id) {
        this.from_user_id = from_user_id;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResume_id(int resume_id) {
        this.resume_id = resume_id;
    }

    public void setResume_user_id(String resume_user_id) {
        this.resume_user_id = resume_user_id;
    }

    public void setResume_user_name(String resume_user_name) {
        this.resume_user_name = resume_user_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
