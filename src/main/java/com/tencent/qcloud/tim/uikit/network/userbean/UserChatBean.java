/*
 * Holds a reply with a numeric code, a message and one DataBean record made mostly of int ids and
 * flags, with a few String names and times. Nothing is computed; getters return fields as stored
 * and setters overwrite them. UserExtraBody reads seven of these ints through the getters and
 * turns each into a String, so changing the type of any of those getters changes what that
 * constructor stores.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

public class UserChatBean {

    public int code;
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replacing data with null makes getData return null, and UserExtraBody's constructor throws
     * NullPointerException if given that null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * hr_id and user_id are int here, while DirectInterviewBean and ImUserBody keep hr_id as
     * String, so moving one into the other needs String.valueOf, as UserExtraBody does.
     */
    public static class DataBean {

        /**
         * Each admin_ field has a user_ counterpart (exchange_mobile, exchange_wechat, is_top);
         * the pairs are separate ints, and nothing here keeps them in step.
         */
        public int admin_exchange_mobile;
        public int admin_exchange_wechat;
        public int admin_is_top;
        public int company_resume_id;
        public int company_resume_status;
        public String create_time;
        public int hr_id;
        public String hr_position_name;
        public int id;
        /**
         * is_invitation, is_no_interest and is_reply are int, so an unset flag reads 0, the same
         * as an explicit 0.
         */
        public int is_invitation;
        public int is_no_interest;
        /**
         * is_reply is not among the fields UserExtraBody copies from this record, so its value
         * does not reach that body.
         */
        public int is_reply;
        /**
         * Times here are String and are held as received, with no parsing.
         */
        public String last_interview_time;
        public int position_id;
        public String position_name;
        public int position_type;
        public String shortname;
        /**
         * type is copied into UserExtraBody as text, so 3 becomes "3".
         */
        public int type;
        public String update_time;
        public int user_exchange_mobile;
        public int user_exchange_wechat;
        public int user_id;
        public int user_is_top;
        /**
         * user_source and user_source_name are independent fields; neither is derived from the
         * other, and UserExtraBody copies neither.
         */
        public int user_source;
        public String user_source_name;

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

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Returns 0 when hr_id was never set, so UserExtraBody then stores "0" rather than leaving
         * hr_id null.
         */
        public int getHr_id() {
            return hr_id;
        }

        public String getHr_position_name() {
            return hr_position_name;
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

        public String getLast_interview_time() {
            return last_interview_time;
        }

        public int getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public int getPosition_type() {
            return position_type;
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

        /**
         * Returns an int, unlike RoleBean.user_id and DirectInterviewBean's user_id, which are
         * String.
         */
        public int getUser_id() {
            return user_id;
        }

        public int getUser_is_top() {
            return user_is_top;
        }

        public int getUser_source() {
            return user_source;
        }

        public String getUser_source_name() {
            return user_source_name;
        }

        /**
         * The setters from here down assign with no range check, so a negative or any other int is
         * stored as given.
         */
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

        public void setHr_position_name(String hr_position_name) {
            this.hr_position_name = hr_position_name;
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

        public void setLast_interview_time(String last_interview_time) {
            this.last_interview_time = last_interview_time;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public void setPosition_type(int position_type) {
            this.position_type = position_type;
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

        public void setUser_source(int user_source) {
            this.user_source = user_source;
        }

        public void setUser_source_name(String user_source_name) {
            this.user_source_name = user_source_name;
        }
    }
}
