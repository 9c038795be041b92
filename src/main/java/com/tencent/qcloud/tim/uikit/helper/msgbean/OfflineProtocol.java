/*
 * Plain data holder for one record of mixed string and int fields. Each field is exposed both as a
 * public field and through a matching getter and setter that read or write it directly, with no
 * checks or conversion. Because the fields are public, writes that bypass the setters are also
 * visible through the getters.
 */
package com.tencent.qcloud.tim.uikit.helper.msgbean;

public class OfflineProtocol {
    public void setOffer_word(String offer_word) {
        this.offer_word = offer_word;
    }

    /**
     * No field has an initializer, so on a new instance every String reads as null and every int
     * as 0 until set.
     */
    public String hr_name;
    public String hr_mobile;
    public int companyid;
    public int reportstatus;
    public String positionname;
    public String reject_content;
    public int positionid;
    /**
     * end_time and endtime are separate fields with separate accessors, as are start_time and
     * starttime, so setting one of a pair leaves the other unchanged.
     */
    public String end_time;
    public String starttime;
    public String endtime;
    /**
     * ppd is an int while ppd_unit and ppd_unit_flag are strings, and each is set on its own.
     */
    public int ppd;
    public int id;
    public String start_time;
    public int userid;
    public String ppd_unit;
    public int status;
    public String offer_word;
    public int applicationid;
    public String ppd_unit_flag;
    public String content;

    public void setHr_name(String hr_name) {
        this.hr_name = hr_name;
    }

    public void setHr_mobile(String hr_mobile) {
        this.hr_mobile = hr_mobile;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setReportstatus(int reportstatus) {
        this.reportstatus = reportstatus;
    }

    public void setPositionname(String positionname) {
        this.positionname = positionname;
    }

    public void setReject_content(String reject_content) {
        this.reject_content = reject_content;
    }

    public void setPositionid(int positionid) {
        this.positionid = positionid;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setPpd(int ppd) {
        this.ppd = ppd;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setPpd_unit(String ppd_unit) {
        this.ppd_unit = ppd_unit;
    }

    /**
     * Stores the int as given; no range is enforced, so any value, including a negative one, is
     * kept.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setApplicationid(int applicationid) {
        this.applicationid = applicationid;
    }

    public void setPpd_unit_flag(String ppd_unit_flag) {
        this.ppd_unit_flag = ppd_unit_flag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHr_name() {
        return hr_name;
    }

    public String getHr_mobile() {
        return hr_mobile;
    }

    public int getCompanyid() {
        return companyid;
    }

    public int getReportstatus() {
        return reportstatus;
    }

    public String getPositionname() {
        return positionname;
    }

    public String getReject_content() {
        return reject_content;
    }

    public int getPositionid() {
        return positionid;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getPpd() {
        return ppd;
    }

    public int getId() {
        return id;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getUserid() {
        return userid;
    }

    public String getPpd_unit() {
        return ppd_unit;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns null if neither the setter nor a direct field write has supplied a value.
     */
    public String getOffer_word() {
        return offer_word;
    }

    public int getApplicationid() {
        return applicationid;
    }

    public String getPpd_unit_flag() {
        return ppd_unit_flag;
    }

    /**
     * Like every String getter here, returns the stored reference unchanged, or null when unset.
     */
    public String getContent() {
        return content;
    }
}
