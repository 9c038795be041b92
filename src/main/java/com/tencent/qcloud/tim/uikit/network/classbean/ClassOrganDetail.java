/*
 * Holds one response made of an integer code, a message and a nested DataBean record of organ
 * details, with nothing beyond storage. Every field is public and also has a plain getter and
 * setter, so reads and writes by either route reach the same field. No method validates, converts
 * or derives anything, so whatever value is put in a field is what comes back out. Instances start
 * with the Java defaults, 0 for each int and null for each String and for data, until something
 * assigns them.
 */
package com.tencent.qcloud.tim.uikit.network.classbean;

/**
 * Has no constructor of its own, so only the implicit no-argument one exists and an empty instance
 * can always be created before any field is set.
 */
public class ClassOrganDetail
{
    /**
     * Stays 0 unless assigned; the class gives no meaning to particular values, so any check
     * against it lives with callers.
     */
    public int code;
    public String message;
    /**
     * May be null, for example on a freshly created instance, so callers reading getData() must
     * guard before dereferencing the nested record.
     */
    public DataBean data;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Declared static, so it can be created without an enclosing ClassOrganDetail instance; it is
     * a flat record of public fields, each with a matching accessor pair, where ints default to 0
     * and Strings to null when never set.
     */
    public static class DataBean
    {
        public int organ_id;
        public String organ_name;
        public String organ_abbreviation;
        public String organ_logo;
        public String organ_blurb;
        public String organ_city;
        public String organ_province;
        public String organ_area;
        public String organ_business;
        public String organ_address;
        /**
         * Latitude and longitude are kept as Strings, not numbers, so any arithmetic or map use
         * needs the caller to parse them and to handle null or non-numeric text.
         */
        public String latitude;
        public String longitude;
        public String contacts_mobile;
        /**
         * The business times are Strings while business_week_start and business_week_end are ints;
         * nothing here checks that a start comes before its end or that the week values fall in
         * any range.
         */
        public String business_time_start;
        public String business_time_end;
        public int business_week_start;
        public int business_week_end;
        public String slogan_appointment;
        public String slogan_gift;
        public int organ_chain;
        public int organ_level;
        public int class_type;
        public String admin_tag;
        /**
         * Score is text rather than a number, so comparing or averaging scores requires parsing by
         * the caller.
         */
        public String score;
        /**
         * These ids and counters are plain ints with no bounds checks, so negative values are
         * stored exactly as given.
         */
        public int collect_id;
        public int coll_num;
        public int appointment_number;
        public int appointment_forge;
        public int appointment_initial;
        public int campusCount;

        /**
         * The accessor pairs for organ_business and organ_province come first, out of field order;
         * the order has no effect on behaviour.
         */
        public String getOrgan_business()
        {
            return organ_business;
        }

        public void setOrgan_business(String organ_business)
        {
            this.organ_business = organ_business;
        }

        public String getOrgan_province()
        {
            return organ_province;
        }

        public void setOrgan_province(String organ_province)
        {
            this.organ_province = organ_province;
        }

        /**
         * Each getter returns the public field directly and each setter overwrites it with no
         * checks, so a null String passed in is stored as null.
         */
        public int getOrgan_id() {
            return organ_id;
        }

        public void setOrgan_id(int organ_id) {
            this.organ_id = organ_id;
        }

        public String getOrgan_name() {
            return organ_name;
        }

        public void setOrgan_name(String organ_name) {
            this.organ_name = organ_name;
        }

        public String getOrgan_abbreviation() {
            return organ_abbreviation;
        }

        public void setOrgan_abbreviation(String organ_abbreviation) {
            this.organ_abbreviation = organ_abbreviation;
        }

        public String getOrgan_logo() {
            return organ_logo;
        }

        public void setOrgan_logo(String organ_logo) {
            this.organ_logo = organ_logo;
        }

        public String getOrgan_blurb() {
            return organ_blurb;
        }

        public void setOrgan_blurb(String organ_blurb) {
            this.organ_blurb = organ_blurb;
        }

        public String getOrgan_city() {
            return organ_city;
        }

        public void setOrgan_city(String organ_city) {
            this.organ_city = organ_city;
        }

        public String getOrgan_area() {
            return organ_area;
        }

        public void setOrgan_area(String organ_area) {
            this.organ_area = organ_area;
        }

        public String getOrgan_address() {
            return organ_address;
        }

        public void setOrgan_address(String organ_address) {
            this.organ_address = organ_address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }

        public void setContacts_mobile(String contacts_mobile) {
            this.contacts_mobile = contacts_mobile;
        }

        public String getBusiness_time_start() {
            return business_time_start;
        }

        public void setBusiness_time_start(String business_time_start) {
            this.business_time_start = business_time_start;
        }

        public String getBusiness_time_end() {
            return business_time_end;
        }

        public void setBusiness_time_end(String business_time_end) {
            this.business_time_end = business_time_end;
        }

        public int getBusiness_week_start() {
            return business_week_start;
        }

        public void setBusiness_week_start(int business_week_start) {
            this.business_week_start = business_week_start;
        }

        public int getBusiness_week_end() {
            return business_week_end;
        }

        public void setBusiness_week_end(int business_week_end) {
            this.business_week_end = business_week_end;
        }

        public String getSlogan_appointment() {
            return slogan_appointment;
        }

        public void setSlogan_appointment(String slogan_appointment) {
            this.slogan_appointment = slogan_appointment;
        }

        public String getSlogan_gift() {
            return slogan_gift;
        }

        public void setSlogan_gift(String slogan_gift) {
            this.slogan_gift = slogan_gift;
        }

        public int getOrgan_chain() {
            return organ_chain;
        }

        public void setOrgan_chain(int organ_chain) {
            this.organ_chain = organ_chain;
        }

        public int getOrgan_level() {
            return organ_level;
        }

        public void setOrgan_level(int organ_level) {
            this.organ_level = organ_level;
        }

        public int getClass_type() {
            return class_type;
        }

        public void setClass_type(int class_type) {
            this.class_type = class_type;
        }

        public String getAdmin_tag() {
            return admin_tag;
        }

        public void setAdmin_tag(String admin_tag) {
            this.admin_tag = admin_tag;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(int collect_id) {
            this.collect_id = collect_id;
        }

        public int getColl_num() {
            return coll_num;
        }

        public void setColl_num(int coll_num) {
            this.coll_num = coll_num;
        }

        public int getAppointment_number() {
            return appointment_number;
        }

        public void setAppointment_number(int appointment_number) {
            this.appointment_number = appointment_number;
        }

        public int getAppointment_forge() {
            return appointment_forge;
        }

        public void setAppointment_forge(int appointment_forge) {
            this.appointment_forge = appointment_forge;
        }

        public int getAppointment_initial() {
            return appointment_initial;
        }

        public void setAppointment_initial(int appointment_initial) {
            this.appointment_initial = appointment_initial;
        }

        /**
         * Like the other accessors, this pair only reads and writes campusCount; because the field
         * is also public, changes made directly to it are visible here too.
         */
        public int getCampusCount() {
            return campusCount;
        }

        public void setCampusCount(int campusCount) {
            this.campusCount = campusCount;
        }
    }
}
