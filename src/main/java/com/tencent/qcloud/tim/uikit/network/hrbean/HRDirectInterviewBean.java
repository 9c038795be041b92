/*
 * Wraps a result in an int code, a text message and a nested DataBean holding the interview record
 * itself. Callers read getCode and getMessage on the outer object and then getData for the
 * details; data is null until setData is called, so the nested fields cannot be reached without a
 * null check. Neither level validates or derives anything.
 */
package com.tencent.qcloud.tim.uikit.network.hrbean;

public class HRDirectInterviewBean {

    /**
     * code defaults to 0 when never set; the class gives no value a fixed meaning.
     */
    private int code;
    private DataBean data;
    private String message;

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
     * DataBean keeps paired fields under two spellings, position_id with positionid and user_id
     * with userid; they are fully independent, so writing one leaves its twin at its old value (0
     * or null).
     */
    public static class DataBean {

        private int company_resume_id;
        private String create_hr_id;
        private String group_id;
        private String hr_id;
        private int id;
        /**
         * interview and status are plain ints with no range check.
         */
        private int interview;
        /**
         * interview_start_time is held as text exactly as supplied; no parsing or time-zone
         * handling happens here.
         */
        private String interview_start_time;
        private int position_id;
        private int positionid;
        private int status;
        private String user_id;
        private String userid;

        public int getCompany_resume_id() {
            return company_resume_id;
        }

        public String getCreate_hr_id() {
            return create_hr_id;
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

        public int getPositionid() {
            return positionid;
        }

        public int getStatus() {
            return status;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUserid() {
            return userid;
        }

        public void setCompany_resume_id(int company_resume_id) {
            this.company_resume_id = company_resume_id;
        }

        public void setCreate_hr_id(String create_hr_id) {
            this.create_hr_id = create_hr_id;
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

        /**
         * Only position_id changes here; getPositionid still returns whatever setPositionid last
         * stored.
         */
        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public void setPositionid(int positionid) {
            this.positionid = positionid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
