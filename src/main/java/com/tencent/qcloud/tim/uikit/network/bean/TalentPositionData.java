/*
 * Carries a position record in two levels: the outer object keeps string identifiers and text
 * parts (header, body, sign, chat_sign, hr_id, position_id), and the nested PositionDetailBean
 * keeps the descriptive details of that position. Callers reach the details through
 * getPosition_detail, which returns null until setPosition_detail has been called, so code that
 * chains into the detail must check for null first. Both levels are plain holders whose getters
 * hand back exactly what was stored.
 */
package com.tencent.qcloud.tim.uikit.network.bean;

import java.util.List;

public class TalentPositionData {

    private String body;
    private String chat_sign;
    private String header;
    private String hr_id;
    /**
     * The nested object is held by reference, so changes made through the returned instance show
     * up in this record too.
     */
    private PositionDetailBean position_detail;
    private String position_id;
    /**
     * sign and chat_sign are separate fields; setting one leaves the other unchanged.
     */
    private String sign;

    public String getBody() {
        return body;
    }

    public String getChat_sign() {
        return chat_sign;
    }

    public String getHeader() {
        return header;
    }

    public String getHr_id() {
        return hr_id;
    }

    public PositionDetailBean getPosition_detail() {
        return position_detail;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getSign() {
        return sign;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChat_sign(String chat_sign) {
        this.chat_sign = chat_sign;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHr_id(String hr_id) {
        this.hr_id = hr_id;
    }

    public void setPosition_detail(PositionDetailBean position_detail) {
        this.position_detail = position_detail;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Nested static, so it can be created without an outer TalentPositionData; most of its ids are
     * kept as Strings rather than numbers, so comparisons must be done as text.
     */
    public static class PositionDetailBean {

        private String areaid;
        private String classid;
        private String detail;
        private String educationid;
        private String financid;
        /**
         * is_send, isoffline and positiontype are ints defaulting to 0; the class assigns no
         * meaning to particular values.
         */
        private int is_send;
        private int isoffline;
        /**
         * natureid is typed Object, so it can hold a String, a number or any other value; callers
         * must check its runtime type before casting.
         */
        private Object natureid;
        private String positionid;
        private String positionname;
        private int positiontype;
        private String salaryid;
        private String shortname;
        /**
         * The three lists are stored and returned as the same List instances, not copies; they are
         * null until set, and edits through a getter's result alter this object's state.
         */
        private List<String> label;
        private List<String> position_strongpoint;
        private List<String> strongpoint;

        public String getAreaid() {
            return areaid;
        }

        public String getClassid() {
            return classid;
        }

        public String getDetail() {
            return detail;
        }

        public String getEducationid() {
            return educationid;
        }

        public String getFinancid() {
            return financid;
        }

        public int getIs_send() {
            return is_send;
        }

        public int getIsoffline() {
            return isoffline;
        }

        /**
         * Returns null rather than an empty list when no labels were set.
         */
        public List<String> getLabel() {
            return label;
        }

        public Object getNatureid() {
            return natureid;
        }

        public List<String> getPosition_strongpoint() {
            return position_strongpoint;
        }

        public String getPositionid() {
            return positionid;
        }

        public String getPositionname() {
            return positionname;
        }

        public int getPositiontype() {
            return positiontype;
        }

        public String getSalaryid() {
            return salaryid;
        }

        public String getShortname() {
            return shortname;
        }

        public List<String> getStrongpoint() {
            return strongpoint;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setEducationid(String educationid) {
            this.educationid = educationid;
        }

        public void setFinancid(String financid) {
            this.financid = financid;
        }

        public void setIs_send(int is_send) {
            this.is_send = is_send;
        }

        public void setIsoffline(int isoffline) {
            this.isoffline = isoffline;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        /**
         * Accepts any object, including null.
         */
        public void setNatureid(Object natureid) {
            this.natureid = natureid;
        }

        public void setPosition_strongpoint(List<String> position_strongpoint) {
            this.position_strongpoint = position_strongpoint;
        }

        public void setPositionid(String positionid) {
            this.positionid = positionid;
        }

        public void setPositionname(String positionname) {
            this.positionname = positionname;
        }

        public void setPositiontype(int positiontype) {
            this.positiontype = positiontype;
        }

        public void setSalaryid(String salaryid) {
            this.salaryid = salaryid;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public void setStrongpoint(List<String> strongpoint) {
            this.strongpoint = strongpoint;
        }
    }
}
