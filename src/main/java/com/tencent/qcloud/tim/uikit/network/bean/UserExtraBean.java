/*
 * Models a response envelope made of a code, a message and a map from string keys to per-entry
 * records. Each DataBean holds integer ids and flags, timestamps kept as strings, and a
 * company_resume_status code that getCompany_resume_status_str turns into a display label. The
 * label depends on the login state read from the UserInfo singleton at call time. The same record
 * can therefore show different text before and after login.
 */
package com.tencent.qcloud.tim.uikit.network.bean;

import com.tencent.qcloud.tim.uikit.helper.UserInfo;

import java.util.Map;

public class UserExtraBean {

    public int code;
    public String message;
    /**
     * If the payload has no data field this stays null, and getData returns null as well.
     */
    public Map<String, DataBean> data;

    public int getCode() {
        return code;
    }

    public Map<String, DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Map<String, DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so instances need no enclosing UserExtraBean.
     */
    public static class DataBean {
        /**
         * Int flags like this one default to 0 when not set.
         */
        public int admin_exchange_mobile;
        public int admin_exchange_wechat;
        public int admin_is_top;
        public int company_resume_id;
        /**
         * Read by getCompany_resume_status_str, where the label it maps to depends on login state.
         */
        public int company_resume_status;
        /**
         * Kept as a raw string; this class does no parsing or format checking.
         */
        public String create_time;
        public int hr_id;
        public int id;
        public int is_invitation;
        public int is_no_interest;
        public int is_reply;
        public int position_id;
        public String position_name;
        public String shortname;
        public int type;
        public String update_time;
        public int user_exchange_mobile;
        public int user_exchange_wechat;
        public int user_id;
        public int user_is_top;

        public int getAdmin_exchange_mobile() {
            return admin_exchange_mobile;
        }

        public int getAdmin_exchange_wechat() {
            return admin_exchange_wechat;
        }

        public int getAdmin_is_top() {
            return admin_is_top;
        }

        public int getCompany_resume_id() {
            return company_resume_id;
        }

        public int getCompany_resume_status() {
            return company_resume_status;
        }

        /**
         * Chooses one of two status tables by the login state at the moment of the call, then maps
         * the code, and any code not listed gives the empty string. For example, status 10 yields
         * "初筛" when logged in and "通过初筛" otherwise. Status 7 yields "待处理" only when not logged in,
         * and status 0, the default of an unset int, yields "" in both cases.
         */
        public String getCompany_resume_status_str() {
            if(UserInfo.getInstance().isUserLogin()) {//登陆
                switch (company_resume_status) {
                    // Case 1 has no body and falls through to case 10, so both codes give the same
                    // label.
                    case 1:
                    case 10:
                        return "初筛";
                    case 2:
                        return "邀约";
                }
            }else {
                switch (company_resume_status) {
                    case 10:
                        return "通过初筛";
                    case 7:
                        return "待处理";
                    case 2:
                        return "已邀约";
                    case 3:
                        return "不合适";
                    case 4:
                        return "已录用";
                }
            }
            // Reached for unlisted codes in either table; every return is a literal, so the result
            // is never null.
            return "";
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getHr_id() {
            return hr_id;
        }

        public int getId() {
            return id;
        }

        public int getIs_invitation() {
            return is_invitation;
        }

        public int getIs_no_interest() {
            return is_no_interest;
        }

        public int getIs_reply() {
            return is_reply;
        }

        public int getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getShortname() {
            return shortname;
        }

        public int getType() {
            return type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getUser_exchange_mobile() {
            return user_exchange_mobile;
        }

        public int getUser_exchange_wechat() {
            return user_exchange_wechat;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getUser_is_top() {
            return user_is_top;
        }

        public void setAdmin_exchange_mobile(int admin_exchange_mobile) {
            this.admin_exchange_mobile = admin_exchange_mobile;
        }

        public void setAdmin_exchange_wechat(int admin_exchange_wechat) {
            this.admin_exchange_wechat = admin_exchange_wechat;
        }

        public void setAdmin_is_top(int admin_is_top) {
            this.admin_is_top = admin_is_top;
        }

        public void setCompany_resume_id(int company_resume_id) {
            this.company_resume_id = company_resume_id;
        }

        public void setCompany_resume_status(int company_resume_status) {
            this.company_resume_status = company_resume_status;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setHr_id(int hr_id) {
            this.hr_id = hr_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_invitation(int is_invitation) {
            this.is_invitation = is_invitation;
        }

        public void setIs_no_interest(int is_no_interest) {
            this.is_no_interest = is_no_interest;
        }

        public void setIs_reply(int is_reply) {
            this.is_reply = is_reply;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUser_exchange_mobile(int user_exchange_mobile) {
            this.user_exchange_mobile = user_exchange_mobile;
        }

        public void setUser_exchange_wechat(int user_exchange_wechat) {
            this.user_exchange_wechat = user_exchange_wechat;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_is_top(int user_is_top) {
            this.user_is_top = user_is_top;
        }


    }
}
