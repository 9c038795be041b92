/*
 * Carries a reply made of a numeric code, a text message and one nested DataBean record, and does
 * no work beyond storing and returning these values. Each getter returns its field directly and
 * each setter replaces it. Every field is also public, so code can read or write them without the
 * accessors, and nothing here keeps a field in a range. An int field that was never set reads 0,
 * and a String or DataBean field reads null, so callers must test data for null before reaching
 * into it.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

public class DirectInterviewBean {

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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Nested record for the data part. Its ids mix types: hr_id, user_id and group_id are held as
     * String, while id, position_id and company_resume_id are int.
     */
    public static class DataBean {

        public int company_resume_id;
        public String group_id;
        public String hr_id;
        public int id;
        public int interview;
        public String interview_start_time;
        public int position_id;
        public int status;
        public String user_id;

        public int getCompany_resume_id() {
            return company_resume_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getHr_id() {
            return hr_id;
        }

        public int getId() {
            return id;
        }

        public int getInterview() {
            return interview;
        }

        public String getInterview_start_time() {
            return interview_start_time;
        }

        public int getPosition_id() {
            return position_id;
        }

        public int getStatus() {
            return status;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCompany_resume_id(int company_resume_id) {
            this.company_resume_id = company_resume_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setHr_id(String hr_id) {
            this.hr_id = hr_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInterview(int interview) {
            this.interview = interview;
        }

        public void setInterview_start_time(String interview_start_time) {
            this.interview_start_time = interview_start_time;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
