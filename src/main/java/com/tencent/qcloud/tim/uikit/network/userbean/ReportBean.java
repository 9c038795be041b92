/*
 * Pairs a candidate id, a tag and a text message with a nested UserInfoBean describing one user.
 * Both levels are plain holders; user_info is null until setUser_info is called, so readers of the
 * nested fields must check it first.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

public class ReportBean {

    /**
     * candidate_id defaults to 0 when never set.
     */
    private int candidate_id;
    private String unique_tag;
    private UserInfoBean user_info;
    /**
     * The field name waring_msg is used as it stands in both accessors; renaming it would change
     * any name-based binding to it.
     */
    private String waring_msg;

    public int getCandidate_id() {
        return candidate_id;
    }

    public String getUnique_tag() {
        return unique_tag;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public String getWaring_msg() {
        return waring_msg;
    }

    public void setCandidate_id(int candidate_id) {
        this.candidate_id = candidate_id;
    }

    public void setUnique_tag(String unique_tag) {
        this.unique_tag = unique_tag;
    }

    /**
     * The stored UserInfoBean is shared, not copied, so later edits through either reference are
     * seen by both.
     */
    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public void setWaring_msg(String waring_msg) {
        this.waring_msg = waring_msg;
    }

    public static class UserInfoBean {

        private String email;
        private String mobile;
        private String user_type;
        /**
         * userid is an int defaulting to 0, while user_type, mobile and email are Strings
         * defaulting to null.
         */
        private int userid;
        private String username;

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_type() {
            return user_type;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
