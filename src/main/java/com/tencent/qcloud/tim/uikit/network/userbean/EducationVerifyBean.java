/*
 * Holds an education verification result as an outer code and message around a DataBean of three
 * boolean flags and two text fields. The flags are read through is-prefixed getters, the text
 * through get-prefixed ones; nothing here combines the flags into a single outcome.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

public class EducationVerifyBean {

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

    /**
     * data stays null until this runs.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * All three flags start false, so an unset DataBean reads as incomplete, not verified and with
     * no other highest education; a caller cannot distinguish that from flags explicitly set
     * false.
     */
    public static class DataBean {

        private boolean educationComplete;
        private boolean existOtherHighestEducation;
        private boolean highestEducationVerified;
        private String schoolName;
        /**
         * verifiedEducationLevel is free text, null until set; no level values are enumerated
         * here.
         */
        private String verifiedEducationLevel;

        public String getSchoolName() {
            return schoolName;
        }

        public String getVerifiedEducationLevel() {
            return verifiedEducationLevel;
        }

        public boolean isEducationComplete() {
            return educationComplete;
        }

        public boolean isExistOtherHighestEducation() {
            return existOtherHighestEducation;
        }

        public boolean isHighestEducationVerified() {
            return highestEducationVerified;
        }

        public void setEducationComplete(boolean educationComplete) {
            this.educationComplete = educationComplete;
        }

        public void setExistOtherHighestEducation(boolean existOtherHighestEducation) {
            this.existOtherHighestEducation = existOtherHighestEducation;
        }

        public void setHighestEducationVerified(boolean highestEducationVerified) {
            this.highestEducationVerified = highestEducationVerified;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setVerifiedEducationLevel(String verifiedEducationLevel) {
            this.verifiedEducationLevel = verifiedEducationLevel;
        }
    }
}
