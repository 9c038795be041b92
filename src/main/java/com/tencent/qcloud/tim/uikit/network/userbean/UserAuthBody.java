/*
 * Collects four String fields for an auth request and checks them. isEmpty tells whether any field
 * is missing, and getMessage returns a prompt naming the first missing one; both treat null and ""
 * alike through TextUtils.isEmpty.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

import android.text.TextUtils;

public class UserAuthBody {

    public String agencyid;
    public String department;
    public String leagueid;
    public String number;

    public String getAgencyid() {
        return agencyid;
    }

    public String getDepartment() {
        return department;
    }

    public String getLeagueid() {
        return leagueid;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Whitespace-only text counts as filled, since TextUtils.isEmpty only checks for null and zero
     * length.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(this.number)
                || TextUtils.isEmpty(this.department)
                || TextUtils.isEmpty(this.leagueid)
                || TextUtils.isEmpty(this.agencyid);
    }


    /**
     * Checks agencyid, leagueid, department and number in that order and returns the first prompt
     * that applies. For example, agencyid set but leagueid null gives the leagueid prompt. It
     * returns "" exactly when isEmpty is false.
     */
    public String getMessage(){
        if (TextUtils.isEmpty(this.agencyid))
            return "请选择学校名称";
        if (TextUtils.isEmpty(this.leagueid))
            return "请选择挂靠院校";
        if (TextUtils.isEmpty(this.department))
            return "请输入专业";
        if (TextUtils.isEmpty(this.number))
            return "请输入学号";

        return "";
    }


    public void setAgencyid(String agencyid) {
        this.agencyid = agencyid;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setLeagueid(String leagueid) {
        this.leagueid = leagueid;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
