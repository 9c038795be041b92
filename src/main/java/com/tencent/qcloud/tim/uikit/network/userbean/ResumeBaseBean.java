/*
 * Holds the result of a resume lookup as plain mutable data, with no logic of its own. The outer
 * object carries a message, a numeric code and one DataBean. The DataBean holds one user's resume
 * and profile values, plus nested objects for medals, campus status, school and a list of
 * education entries. Every getter returns its field as stored and every setter overwrites it, with
 * no checks, copies or cross-field updates. Fields nobody sets keep Java defaults (0, false or
 * null), so a reader cannot tell a missing value from a real zero, and related fields can
 * disagree.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves message and data null and
 * code 0 until the setters run.
 */
public class ResumeBaseBean {

    /**
     * Null until setMessage is called; nothing here supplies a default text.
     */
    private String message;
    /**
     * Null until setData is called, so a chain such as getData().getUserid() throws
     * NullPointerException on an envelope whose data was never filled.
     */
    private DataBean data;
    /**
     * Primitive int, so an envelope that never received a code reads as 0; no constant in this
     * class marks which code values mean success.
     */
    private int code;

    /**
     * Returns the stored reference as is; may be null.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same DataBean instance held here, not a copy, so setters called on the result
     * change this envelope's data too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference only; the previous DataBean is not copied or cleared and stays usable
     * by anyone still holding it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns 0 both for an explicit code 0 and for a code never set.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested, so it can be created without an outer ResumeBaseBean. Its getters are listed
     * in alphabetical order, and then its setters in alphabetical order, so a new field needs both
     * accessors put in their sorted places. Accessor names copy the field names exactly,
     * underscores and spelling included; renaming a field without renaming its pair breaks every
     * caller of those accessors.
     */
    public static class DataBean {

        /**
         * Plain int, 0 until set; EducationBean entries carry their own userid, and nothing checks
         * that they match this one.
         */
        private int userid;
        /**
         * A numeric location that is stored apart from location_name and location_top_id; setting
         * one does not update the others.
         */
        private int location;
        private int resumeid;
        private String resumename;
        private String username;
        /**
         * Kept as an int rather than a boolean, so any integer is accepted and callers decide
         * which values mean deleted.
         */
        private int isdeleted;
        /**
         * Timestamps here and in edittime, logintime, lastlogintime, regtime and is_yss_login_time
         * are kept as raw strings; no format is enforced, so ordering or arithmetic needs parsing
         * by the caller.
         */
        private String createtime;
        private String edittime;
        /**
         * jobstatus, jobstatus_id and jobstatus_name are three separate fields; setting the
         * numeric status never fills in the name.
         */
        private int jobstatus;
        private int jobstatus_id;
        private String jobstatus_name;
        private int job_score;
        /**
         * educationid, education_id and hkeducationid are distinct fields with their own
         * accessors; nothing links them or copies one into another.
         */
        private int educationid;
        private String educationid_name;
        private String areaid_name;
        private String areaname;
        private String classid_name;
        /**
         * Declared as Object, unlike the other name fields, which are String; callers must check
         * the runtime type before casting what getPositiontype_name returns.
         */
        private Object positiontype_name;
        /**
         * Stored exactly as given; no format or emptiness check is made on mobile or email.
         */
        private String mobile;
        private String email;
        /**
         * Age, weight and height are ints with no unit or range enforced, so negative or zero
         * values are kept as given.
         */
        private int age;
        private int weight;
        private int height;
        /**
         * The numeric sex and sex_name are set separately; the name is never derived from the
         * number.
         */
        private int sex;
        private String sex_name;
        private String experience_text;
        /**
         * Kept as a string with no link to age; changing the birthday does not recompute age, and
         * the reverse.
         */
        private String birthday;
        /**
         * Status flags here and in baseinfo_status and insure_pay_status are bare ints, 0 until
         * set, with no value range checked.
         */
        private int auth_status;
        private int baseinfo_status;
        private int education_id;
        private int insure_pay_status;
        private String wechat;
        private String qq;
        private int platform;
        private int topid;
        private int provinceid;
        private int classid;
        private int salaryid;
        private String salaryid_name;
        /**
         * Accessors keep this exact spelling, getPostsitionname and setPostsitionname, so callers
         * must use it as it stands.
         */
        private String postsitionname;//预期职位名称
        /**
         * Separate from postsitionname and positionid; setting any one of them leaves the others
         * unchanged.
         */
        private String expect_position;
        private String lastname;
        private int positionid;//预期职位id
        private int positiontype;
        private String student_area;
        private int areaid;
        private int user_role;
        private int hkeducationid;
        private String hkeducationname;
        private int type;
        private int worktimeid;
        private String worktime_name;
        private String logintime;
        private String lastlogintime;
        private int register_type;
        private String regtime;
        /**
         * Stored as a bare int year, 0 when unset; an experience span computed from it would be
         * wrong unless 0 is treated as absent.
         */
        private int start_work_year;
        /**
         * The numeric political and policitaltype values sit apart from political_name and
         * policitaltype_name further down; none is derived from another.
         */
        private int political;
        private int policitaltype;
        private String description;
        private String signature;
        private String extresume;
        private int huntjob_type;
        /**
         * picture, oss_picture and picture_name are three independent strings; updating one does
         * not touch the others.
         */
        private String picture;
        private String oss_picture;
        private String location_name;
        private int location_top_id;
        /**
         * Separate from MedalBean.is_yss; the two are set independently and can disagree.
         */
        private int is_yss;
        private String accessory;
        private String picture_name;
        private int is_use_ai;
        /**
         * Stored as given, with no length or format validation.
         */
        private String idnum;
        private String is_yss_login_time;
        /**
         * Being an int, this holds whole numbers only, so any fractional value must be scaled or
         * rounded before setDiffer_score.
         */
        private int differ_score; // 比值
        private String vcr_url;
        /**
         * Booleans default to false, so an unset flag reads as no; their getters use the is
         * prefix, isHas_video_resume.
         */
        private boolean has_video_resume;
        /**
         * Separate from the complete_percent fields; a high percentage does not set this flag, and
         * the flag does not change the percentages.
         */
        private boolean resume_complete;
        /**
         * Null until set and possibly empty; getEducation hands back this same list, so changes
         * made through it change this bean.
         */
        private List<EducationBean> education;//教育经历
        /**
         * Null until set, so callers must check it before reading its status or text.
         */
        private CampusStatusBean campus_status;//毕业年状态
        private int zc_coin_balance;//智聘币余额
        /**
         * A single school record kept apart from the education list; filling one does not fill the
         * other.
         */
        private SchoolBean school;
        /**
         * Uses camelCase while most neighbours use underscores; its accessors follow the same
         * camelCase form.
         */
        private int userRankId;
        private int openness;//是否开放简历
        private int opennessVideo;//开放视频简历
        /**
         * Each family location level keeps an id and a text field in pairs; they are set
         * separately, and nothing keeps the text in step with the id.
         */
        private String family_address; // 家庭地址
        private int family_areaid; // 家庭区县
        private String family_areaid_text; // 家庭区县
        private int family_cityid; // 家庭城市
        private String family_cityid_text; // 家庭城市
        private int family_provinceid; // 家庭地区
        private String family_provinceid_text; // 家庭地区
        /**
         * The completeness values are plain ints with no bounds, so values below 0 or above 100
         * are stored unchanged.
         */
        private int complete_percent_h5; // m端完善度
        private int complete_percent_parttime; // 兼职完善度
        private int complete_percent_intern; // 实习完善度
        private int complete_percent; // pc端完善度
        private String political_name;//政治面貌
        private String policitaltype_name;//政治面貌类型
        /**
         * Kept as an int flag, so any integer is accepted and callers decide which values mean
         * yes.
         */
        private int criminal_record;//有无犯罪记录
        /**
         * agencyId and agencyname are set separately; an id of 0 means either unset or a real 0.
         */
        private int agencyId; // 猎聘猎头归属
        private String agencyname; // 猎聘猎头归属名称
        /**
         * from is not a Java keyword, so it is legal as a field and accessor name here.
         */
        private String from ;
        /**
         * Independent of user_role; each has its own accessor and can hold a different value.
         */
        private int role;

        /**
         * Null until setMedal is called, so medal flags must be read behind a null check.
         */
        private MedalBean medal; // 勋章

        /**
         * Getters from here on are listed alphabetically and each returns its field unchanged.
         */
        public String getAccessory() {
            return accessory;
        }

        public int getAge() {
            return age;
        }

        public int getAgencyId() {
            return agencyId;
        }

        public String getAgencyname() {
            return agencyname;
        }

        public int getAreaid() {
            return areaid;
        }

        public String getAreaid_name() {
            return areaid_name;
        }

        public String getAreaname() {
            return areaname;
        }

        public int getAuth_status() {
            return auth_status;
        }

        public int getBaseinfo_status() {
            return baseinfo_status;
        }

        public String getBirthday() {
            return birthday;
        }

        /**
         * Returns the stored CampusStatusBean instance or null; changes made through the result
         * show up in this bean.
         */
        public CampusStatusBean getCampus_status() {
            return campus_status;
        }

        public int getClassid() {
            return classid;
        }

        public String getClassid_name() {
            return classid_name;
        }

        public int getComplete_percent() {
            return complete_percent;
        }

        public int getComplete_percent_h5() {
            return complete_percent_h5;
        }

        public int getComplete_percent_intern() {
            return complete_percent_intern;
        }

        public int getComplete_percent_parttime() {
            return complete_percent_parttime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getCriminal_record() {
            return criminal_record;
        }

        public String getDescription() {
            return description;
        }

        public int getDiffer_score() {
            return differ_score;
        }

        public String getEdittime() {
            return edittime;
        }

        /**
         * Returns the live list reference, not a copy, so adding or removing through it alters
         * this bean's education data.
         */
        public List<EducationBean> getEducation() {
            return education;
        }

        public int getEducation_id() {
            return education_id;
        }

        public int getEducationid() {
            return educationid;
        }

        public String getEducationid_name() {
            return educationid_name;
        }

        public String getEmail() {
            return email;
        }

        public String getExpect_position() {
            return expect_position;
        }

        public String getExperience_text() {
            return experience_text;
        }

        public String getExtresume() {
            return extresume;
        }

        public String getFamily_address() {
            return family_address;
        }

        public int getFamily_areaid() {
            return family_areaid;
        }

        public String getFamily_areaid_text() {
            return family_areaid_text;
        }

        public int getFamily_cityid() {
            return family_cityid;
        }

        public String getFamily_cityid_text() {
            return family_cityid_text;
        }

        public int getFamily_provinceid() {
            return family_provinceid;
        }

        public String getFamily_provinceid_text() {
            return family_provinceid_text;
        }

        public String getFrom() {
            return from;
        }

        public int getHeight() {
            return height;
        }

        public int getHkeducationid() {
            return hkeducationid;
        }

        public String getHkeducationname() {
            return hkeducationname;
        }

        public int getHuntjob_type() {
            return huntjob_type;
        }

        public String getIdnum() {
            return idnum;
        }

        public int getInsure_pay_status() {
            return insure_pay_status;
        }

        public int getIs_use_ai() {
            return is_use_ai;
        }

        public int getIs_yss() {
            return is_yss;
        }

        public String getIs_yss_login_time() {
            return is_yss_login_time;
        }

        public int getIsdeleted() {
            return isdeleted;
        }

        public int getJob_score() {
            return job_score;
        }

        public int getJobstatus() {
            return jobstatus;
        }

        public int getJobstatus_id() {
            return jobstatus_id;
        }

        public String getJobstatus_name() {
            return jobstatus_name;
        }

        public String getLastlogintime() {
            return lastlogintime;
        }

        public String getLastname() {
            return lastname;
        }

        public int getLocation() {
            return location;
        }

        public String getLocation_name() {
            return location_name;
        }

        public int getLocation_top_id() {
            return location_top_id;
        }

        public String getLogintime() {
            return logintime;
        }

        /**
         * Returns the stored MedalBean or null when none was set.
         */
        public MedalBean getMedal() {
            return medal;
        }

        public String getMobile() {
            return mobile;
        }

        public int getOpenness() {
            return openness;
        }

        public int getOpennessVideo() {
            return opennessVideo;
        }

        public String getOss_picture() {
            return oss_picture;
        }

        public String getPicture() {
            return picture;
        }

        public String getPicture_name() {
            return picture_name;
        }

        public int getPlatform() {
            return platform;
        }

        public int getPolicitaltype() {
            return policitaltype;
        }

        public String getPolicitaltype_name() {
            return policitaltype_name;
        }

        public int getPolitical() {
            return political;
        }

        public String getPolitical_name() {
            return political_name;
        }

        public int getPositionid() {
            return positionid;
        }

        public int getPositiontype() {
            return positiontype;
        }

        /**
         * Returns Object, so callers cast after checking the type; it may also be null.
         */
        public Object getPositiontype_name() {
            return positiontype_name;
        }

        public String getPostsitionname() {
            return postsitionname;
        }

        public int getProvinceid() {
            return provinceid;
        }

        public String getQq() {
            return qq;
        }

        public int getRegister_type() {
            return register_type;
        }

        public String getRegtime() {
            return regtime;
        }

        public int getResumeid() {
            return resumeid;
        }

        public String getResumename() {
            return resumename;
        }

        public int getRole() {
            return role;
        }

        public int getSalaryid() {
            return salaryid;
        }

        public String getSalaryid_name() {
            return salaryid_name;
        }

        public SchoolBean getSchool() {
            return school;
        }

        public int getSex() {
            return sex;
        }

        public String getSex_name() {
            return sex_name;
        }

        public String getSignature() {
            return signature;
        }

        public int getStart_work_year() {
            return start_work_year;
        }

        public String getStudent_area() {
            return student_area;
        }

        public int getTopid() {
            return topid;
        }

        public int getType() {
            return type;
        }

        public int getUserRankId() {
            return userRankId;
        }

        public int getUser_role() {
            return user_role;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getVcr_url() {
            return vcr_url;
        }

        public String getWechat() {
            return wechat;
        }

        public int getWeight() {
            return weight;
        }

        public String getWorktime_name() {
            return worktime_name;
        }

        public int getWorktimeid() {
            return worktimeid;
        }

        public int getZc_coin_balance() {
            return zc_coin_balance;
        }

        /**
         * Follows the boolean is naming, so there is no getHas_video_resume.
         */
        public boolean isHas_video_resume() {
            return has_video_resume;
        }

        public boolean isResume_complete() {
            return resume_complete;
        }

        /**
         * Setters from here on are alphabetical; each overwrites its field with the argument and
         * checks nothing.
         */
        public void setAccessory(String accessory) {
            this.accessory = accessory;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAgencyId(int agencyId) {
            this.agencyId = agencyId;
        }

        public void setAgencyname(String agencyname) {
            this.agencyname = agencyname;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public void setAreaid_name(String areaid_name) {
            this.areaid_name = areaid_name;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setAuth_status(int auth_status) {
            this.auth_status = auth_status;
        }

        public void setBaseinfo_status(int baseinfo_status) {
            this.baseinfo_status = baseinfo_status;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCampus_status(CampusStatusBean campus_status) {
            this.campus_status = campus_status;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setClassid_name(String classid_name) {
            this.classid_name = classid_name;
        }

        public void setComplete_percent(int complete_percent) {
            this.complete_percent = complete_percent;
        }

        public void setComplete_percent_h5(int complete_percent_h5) {
            this.complete_percent_h5 = complete_percent_h5;
        }

        public void setComplete_percent_intern(int complete_percent_intern) {
            this.complete_percent_intern = complete_percent_intern;
        }

        public void setComplete_percent_parttime(int complete_percent_parttime) {
            this.complete_percent_parttime = complete_percent_parttime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCriminal_record(int criminal_record) {
            this.criminal_record = criminal_record;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiffer_score(int differ_score) {
            this.differ_score = differ_score;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list appear here too.
         */
        public void setEducation(List<EducationBean> education) {
            this.education = education;
        }

        public void setEducation_id(int education_id) {
            this.education_id = education_id;
        }

        public void setEducationid(int educationid) {
            this.educationid = educationid;
        }

        public void setEducationid_name(String educationid_name) {
            this.educationid_name = educationid_name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExpect_position(String expect_position) {
            this.expect_position = expect_position;
        }

        public void setExperience_text(String experience_text) {
            this.experience_text = experience_text;
        }

        public void setExtresume(String extresume) {
            this.extresume = extresume;
        }

        public void setFamily_address(String family_address) {
            this.family_address = family_address;
        }

        public void setFamily_areaid(int family_areaid) {
            this.family_areaid = family_areaid;
        }

        public void setFamily_areaid_text(String family_areaid_text) {
            this.family_areaid_text = family_areaid_text;
        }

        public void setFamily_cityid(int family_cityid) {
            this.family_cityid = family_cityid;
        }

        public void setFamily_cityid_text(String family_cityid_text) {
            this.family_cityid_text = family_cityid_text;
        }

        public void setFamily_provinceid(int family_provinceid) {
            this.family_provinceid = family_provinceid;
        }

        public void setFamily_provinceid_text(String family_provinceid_text) {
            this.family_provinceid_text = family_provinceid_text;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setHas_video_resume(boolean has_video_resume) {
            this.has_video_resume = has_video_resume;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setHkeducationid(int hkeducationid) {
            this.hkeducationid = hkeducationid;
        }

        public void setHkeducationname(String hkeducationname) {
            this.hkeducationname = hkeducationname;
        }

        public void setHuntjob_type(int huntjob_type) {
            this.huntjob_type = huntjob_type;
        }

        public void setIdnum(String idnum) {
            this.idnum = idnum;
        }

        public void setInsure_pay_status(int insure_pay_status) {
            this.insure_pay_status = insure_pay_status;
        }

        public void setIs_use_ai(int is_use_ai) {
            this.is_use_ai = is_use_ai;
        }

        public void setIs_yss(int is_yss) {
            this.is_yss = is_yss;
        }

        public void setIs_yss_login_time(String is_yss_login_time) {
            this.is_yss_login_time = is_yss_login_time;
        }

        public void setIsdeleted(int isdeleted) {
            this.isdeleted = isdeleted;
        }

        public void setJob_score(int job_score) {
            this.job_score = job_score;
        }

        public void setJobstatus(int jobstatus) {
            this.jobstatus = jobstatus;
        }

        public void setJobstatus_id(int jobstatus_id) {
            this.jobstatus_id = jobstatus_id;
        }

        public void setJobstatus_name(String jobstatus_name) {
            this.jobstatus_name = jobstatus_name;
        }

        public void setLastlogintime(String lastlogintime) {
            this.lastlogintime = lastlogintime;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }

        public void setLocation_top_id(int location_top_id) {
            this.location_top_id = location_top_id;
        }

        public void setLogintime(String logintime) {
            this.logintime = logintime;
        }

        public void setMedal(MedalBean medal) {
            this.medal = medal;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOpenness(int openness) {
            this.openness = openness;
        }

        public void setOpennessVideo(int opennessVideo) {
            this.opennessVideo = opennessVideo;
        }

        public void setOss_picture(String oss_picture) {
            this.oss_picture = oss_picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPicture_name(String picture_name) {
            this.picture_name = picture_name;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setPolicitaltype(int policitaltype) {
            this.policitaltype = policitaltype;
        }

        public void setPolicitaltype_name(String policitaltype_name) {
            this.policitaltype_name = policitaltype_name;
        }

        public void setPolitical(int political) {
            this.political = political;
        }

        public void setPolitical_name(String political_name) {
            this.political_name = political_name;
        }

        public void setPositionid(int positionid) {
            this.positionid = positionid;
        }

        public void setPositiontype(int positiontype) {
            this.positiontype = positiontype;
        }

        /**
         * Accepts any Object, including null, with no type check.
         */
        public void setPositiontype_name(Object positiontype_name) {
            this.positiontype_name = positiontype_name;
        }

        public void setPostsitionname(String postsitionname) {
            this.postsitionname = postsitionname;
        }

        public void setProvinceid(int provinceid) {
            this.provinceid = provinceid;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setRegister_type(int register_type) {
            this.register_type = register_type;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        /**
         * Changes only this flag; complete_percent and its variants keep their values.
         */
        public void setResume_complete(boolean resume_complete) {
            this.resume_complete = resume_complete;
        }

        public void setResumeid(int resumeid) {
            this.resumeid = resumeid;
        }

        public void setResumename(String resumename) {
            this.resumename = resumename;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setSalaryid(int salaryid) {
            this.salaryid = salaryid;
        }

        public void setSalaryid_name(String salaryid_name) {
            this.salaryid_name = salaryid_name;
        }

        public void setSchool(SchoolBean school) {
            this.school = school;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSex_name(String sex_name) {
            this.sex_name = sex_name;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStart_work_year(int start_work_year) {
            this.start_work_year = start_work_year;
        }

        public void setStudent_area(String student_area) {
            this.student_area = student_area;
        }

        public void setTopid(int topid) {
            this.topid = topid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserRankId(int userRankId) {
            this.userRankId = userRankId;
        }

        public void setUser_role(int user_role) {
            this.user_role = user_role;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVcr_url(String vcr_url) {
            this.vcr_url = vcr_url;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setWorktime_name(String worktime_name) {
            this.worktime_name = worktime_name;
        }

        public void setWorktimeid(int worktimeid) {
            this.worktimeid = worktimeid;
        }

        /**
         * Any int is accepted, negatives included; no balance rule is enforced here.
         */
        public void setZc_coin_balance(int zc_coin_balance) {
            this.zc_coin_balance = zc_coin_balance;
        }

        /**
         * Groups the medal flags; six are ints and is_vip is a String, all set through their own
         * setters.
         */
        public static class MedalBean {

            private int is_verified; // 实名认证
            private int is_yss; // 优质专属
            private int is_shixi; // 高效实习
            private int is_backtune; // 回乡微就业
            private int is_countryside; // 返乡微就业
            private int is_volunteer; // 志愿者
            /**
             * Unlike its sibling flags, this is a String, so callers compare it as text and must
             * allow for null.
             */
            private String is_vip; // vip

            /**
             * Getters return the flags as stored; an unset int flag reads as 0.
             */
            public int getIs_backtune() {
                return is_backtune;
            }

            public int getIs_countryside() {
                return is_countryside;
            }

            public int getIs_shixi() {
                return is_shixi;
            }

            public int getIs_verified() {
                return is_verified;
            }

            public String getIs_vip() {
                return is_vip;
            }

            public int getIs_volunteer() {
                return is_volunteer;
            }

            public int getIs_yss() {
                return is_yss;
            }

            public void setIs_backtune(int is_backtune) {
                this.is_backtune = is_backtune;
            }

            public void setIs_countryside(int is_countryside) {
                this.is_countryside = is_countryside;
            }

            public void setIs_shixi(int is_shixi) {
                this.is_shixi = is_shixi;
            }

            public void setIs_verified(int is_verified) {
                this.is_verified = is_verified;
            }

            public void setIs_vip(String is_vip) {
                this.is_vip = is_vip;
            }

            public void setIs_volunteer(int is_volunteer) {
                this.is_volunteer = is_volunteer;
            }

            public void setIs_yss(int is_yss) {
                this.is_yss = is_yss;
            }
        }
        /**
         * Pairs a numeric status with display text; neither is derived from the other, so both
         * need setting.
         */
        public static class CampusStatusBean {
            private int status;
            private String status_text; //文案

            public int getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }
        }

        /**
         * A single school summary with its own type, name, major and emblem, filled separately
         * from the education entries.
         */
        public static class SchoolBean {

            /**
             * Separate from DataBean.type; the two share a name but hold unrelated values.
             */
            private int type;
            private String school_name;
            private String major;
            /**
             * Stored as a raw string with no format check.
             */
            private String school_emblem;

            public String getMajor() {
                return major;
            }

            public String getSchool_emblem() {
                return school_emblem;
            }

            public String getSchool_name() {
                return school_name;
            }

            public int getType() {
                return type;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public void setSchool_emblem(String school_emblem) {
                this.school_emblem = school_emblem;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * One education entry inside DataBean.education; entries hold their own ids and are never
         * cross-checked against the parent.
         */
        public static class EducationBean {

            /**
             * Per-entry id, 0 until set; nothing ensures ids are unique within the list.
             */
            private int id;
            /**
             * collegename and schoolname are distinct fields; setting one leaves the other as it
             * was.
             */
            private String collegename;
            private int educationid;
            private String major;
            /**
             * Begin and end times are raw strings; nothing checks that endtime falls after
             * begintime.
             */
            private String begintime;
            private String endtime;
            private int userid;
            private String createtime;
            private String edittime;
            private String description;
            private int is_verified;
            /**
             * An int flag per entry; nothing ensures only one entry in the list carries it.
             */
            private int is_highest; //是否最高学历
            private String schoolname;
            private String educationid_name;
            private String areaid_name;
            private String areaname;
            private int topid;
            /**
             * The numeric classrank and classrankname are set independently.
             */
            private int classrank;
            /**
             * Kept as a String, so any text is accepted and numeric comparison needs parsing.
             */
            private String gpa;
            /**
             * resumeid and userid here are not checked against the parent DataBean's values.
             */
            private int resumeid;
            private int education_id;
            private int professionid;
            private String classrankname;
            private String picture_name;
            private int hkeducationid;
            private String hkeducationname;
            private String professionname;
            /**
             * The wildcard type means elements read as Object, and no non-null element can be
             * added through a List<?> reference.
             */
            private List<?> educationList;
            /**
             * Another bare int flag, 0 until set.
             */
            private int is_cert;

            public String getAreaid_name() {
                return areaid_name;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getBegintime() {
                return begintime;
            }

            public int getClassrank() {
                return classrank;
            }

            public String getClassrankname() {
                return classrankname;
            }

            public String getCollegename() {
                return collegename;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getDescription() {
                return description;
            }

            public String getEdittime() {
                return edittime;
            }

            /**
             * Returns the stored wildcard list reference, or null when unset.
             */
            public List<?> getEducationList() {
                return educationList;
            }

            public int getEducation_id() {
                return education_id;
            }

            public int getEducationid() {
                return educationid;
            }

            public String getEducationid_name() {
                return educationid_name;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getGpa() {
                return gpa;
            }

            public int getHkeducationid() {
                return hkeducationid;
            }

            public String getHkeducationname() {
                return hkeducationname;
            }

            public int getId() {
                return id;
            }

            public int getIs_cert() {
                return is_cert;
            }

            public int getIs_highest() {
                return is_highest;
            }

            public int getIs_verified() {
                return is_verified;
            }

            public String getMajor() {
                return major;
            }

            public String getPicture_name() {
                return picture_name;
            }

            public int getProfessionid() {
                return professionid;
            }

            public String getProfessionname() {
                return professionname;
            }

            public int getResumeid() {
                return resumeid;
            }

            public String getSchoolname() {
                return schoolname;
            }

            public int getTopid() {
                return topid;
            }

            public int getUserid() {
                return userid;
            }

            public void setAreaid_name(String areaid_name) {
                this.areaid_name = areaid_name;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }

            public void setBegintime(String begintime) {
                this.begintime = begintime;
            }

            public void setClassrank(int classrank) {
                this.classrank = classrank;
            }

            public void setClassrankname(String classrankname) {
                this.classrankname = classrankname;
            }

            public void setCollegename(String collegename) {
                this.collegename = collegename;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEdittime(String edittime) {
                this.edittime = edittime;
            }

            /**
             * Stores the given list reference as is, without copying it.
             */
            public void setEducationList(List<?> educationList) {
                this.educationList = educationList;
            }

            public void setEducation_id(int education_id) {
                this.education_id = education_id;
            }

            public void setEducationid(int educationid) {
                this.educationid = educationid;
            }

            public void setEducationid_name(String educationid_name) {
                this.educationid_name = educationid_name;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setGpa(String gpa) {
                this.gpa = gpa;
            }

            public void setHkeducationid(int hkeducationid) {
                this.hkeducationid = hkeducationid;
            }

            public void setHkeducationname(String hkeducationname) {
                this.hkeducationname = hkeducationname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_cert(int is_cert) {
                this.is_cert = is_cert;
            }

            /**
             * Sets this entry only; other entries' is_highest values are left untouched.
             */
            public void setIs_highest(int is_highest) {
                this.is_highest = is_highest;
            }

            public void setIs_verified(int is_verified) {
                this.is_verified = is_verified;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public void setPicture_name(String picture_name) {
                this.picture_name = picture_name;
            }

            public void setProfessionid(int professionid) {
                this.professionid = professionid;
            }

            public void setProfessionname(String professionname) {
                this.professionname = professionname;
            }

            public void setResumeid(int resumeid) {
                this.resumeid = resumeid;
            }

            public void setSchoolname(String schoolname) {
                this.schoolname = schoolname;
            }

            public void setTopid(int topid) {
                this.topid = topid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }

    }
}
