/*
 * Holds one resume record inside a response envelope: a numeric code, a message, and a DataBean
 * payload with nested types for share details, job intentions, work history and several other
 * resume sections. Every type is a plain holder. Its public fields are read and written either
 * directly or through getters and setters, and these store and return the same references without
 * copying. The only computed value is IntentionBean.getTradeid_name. For intention type 2 with a
 * non-empty post type list, it builds a "|"-joined string; otherwise it returns the stored field.
 * No method validates input, so unset fields keep Java defaults: 0 for int, false for boolean and
 * null for references.
 */
package com.tencent.qcloud.tim.uikit.network.hrbean;

import java.util.List;

/**
 * Outer envelope that pairs a status code and message with the resume payload. The payload
 * reference may be null when it was never assigned, so callers need a null check on getData()
 * before reaching into DataBean fields.
 */
public class HRResumeInfoBean {

    /**
     * Defaults to 0 when never assigned. Nothing in this class interprets the value, so any
     * meaning given to particular codes lives with the caller.
     */
    public int code;
    /**
     * Single payload object rather than a list. It stays null until set, directly or through
     * setData.
     */
    public DataBean data;
    /**
     * Free text that is stored and returned unchanged. It is null when never set.
     */
    public String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made through it are visible to every other
     * holder of this bean.
     */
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
     * Replaces the payload reference without copying. Passing null is accepted, and later
     * getData() calls then return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Stores the text as given, with no trimming or null check.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Flat resume payload plus nested collections and a share object. Primitive int fields cannot
     * express absence, so a 0 in age, sex, userid, resumeid or positionid can mean either a real
     * zero or a value that was never set.
     */
    public static class DataBean {

        /**
         * Plain int with no range check. Negative or zero values are kept exactly as assigned.
         */
        public int age;
        public int application_status;
        public String classid_name;
        public String description;
        /**
         * Declared as Object rather than String, so it can hold a value of any type. Callers must
         * check its runtime type before casting. String concatenation uses its toString(), and a
         * null value prints as "null".
         */
        public Object educationid_name;
        public int has_protocol;
        /**
         * An int that is stored as given. Any integer can be held here, not only 0 or 1.
         */
        public int isCollect;
        public int location;
        public String location_name;
        public String picture;
        public String picture_name;
        public int positionid;
        public int resumeid;
        public String salaryid_name;
        public int sex;
        /**
         * Nested share details. The reference stays null until assigned, so reading its fields
         * needs a null check first.
         */
        public ShareBean shareData;
        public String status;
        public int userid;
        public String username;
        public String wechat;
        /**
         * List of intentions, whose entries can each compute a joined trade name. A null list and
         * an empty list are distinct states, and both must be handled by anything that iterates
         * it.
         */
        public List<IntentionBean> intention;
        /**
         * Work history entries. As with intention, the list may be null, empty or populated, and
         * no ordering of entries is imposed here.
         */
        public List<WorkHistoryBean> workHistory;

        public int getAge() {
            return age;
        }

        public int getApplication_status() {
            return application_status;
        }

        public String getClassid_name() {
            return classid_name;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the raw Object with no conversion, so the caller decides how to treat non-String
         * values.
         */
        public Object getEducationid_name() {
            return educationid_name;
        }

        public int getHas_protocol() {
            return has_protocol;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getLocation() {
            return location;
        }

        public String getLocation_name() {
            return location_name;
        }

        public String getPicture() {
            return picture;
        }

        public String getPicture_name() {
            return picture_name;
        }

        public int getPositionid() {
            return positionid;
        }

        public int getResumeid() {
            return resumeid;
        }

        public String getSalaryid_name() {
            return salaryid_name;
        }

        public int getSex() {
            return sex;
        }

        /**
         * Returns the same ShareBean instance held in the field. Changing its fields through this
         * reference changes this bean's share data as well.
         */
        public ShareBean getShareData() {
            return shareData;
        }

        public String getStatus() {
            return status;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getWechat() {
            return wechat;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through the returned
         * reference changes this bean's contents too.
         */
        public List<IntentionBean> getIntention() {
            return intention;
        }

        /**
         * Same sharing rule as getIntention: the list is not copied, and a null field comes back
         * as null rather than an empty list.
         */
        public List<WorkHistoryBean> getWorkHistory() {
            return workHistory;
        }

        /**
         * No validation is done. Any int, including negative values, is stored as given.
         */
        public void setAge(int age) {
            this.age = age;
        }

        public void setApplication_status(int application_status) {
            this.application_status = application_status;
        }

        public void setClassid_name(String classid_name) {
            this.classid_name = classid_name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Accepts any object or null, since the field type is Object.
         */
        public void setEducationid_name(Object educationid_name) {
            this.educationid_name = educationid_name;
        }

        public void setHas_protocol(int has_protocol) {
            this.has_protocol = has_protocol;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPicture_name(String picture_name) {
            this.picture_name = picture_name;
        }

        public void setPositionid(int positionid) {
            this.positionid = positionid;
        }

        public void setResumeid(int resumeid) {
            this.resumeid = resumeid;
        }

        public void setSalaryid_name(String salaryid_name) {
            this.salaryid_name = salaryid_name;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Stores the reference without copying. Later changes to the passed ShareBean show through
         * getShareData().
         */
        public void setShareData(ShareBean shareData) {
            this.shareData = shareData;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        /**
         * Stores the caller's list without copying. Later changes the caller makes to that list
         * also appear through getIntention().
         */
        public void setIntention(List<IntentionBean> intention) {
            this.intention = intention;
        }

        /**
         * Keeps the caller's list reference. Setting null makes getWorkHistory() return null.
         */
        public void setWorkHistory(List<WorkHistoryBean> workHistory) {
            this.workHistory = workHistory;
        }

        /**
         * Four independent strings. None is derived from another, and each stays null until set.
         */
        public static class ShareBean {

            public String desc;
            public String imgUrl;
            public String link;
            public String title;

            /**
             * Returns the stored text unchanged; this holds for all four getters in this type.
             */
            public String getDesc() {
                return desc;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * Stores the text as given. No format check is applied to it.
             */
            public void setLink(String link) {
                this.link = link;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One intention entry. What getTradeid_name() returns depends on intentiontype and
         * posttypeList, so both must be set before that getter gives the joined form.
         */
        public static class IntentionBean {

            public String areaid_name;
            public int id;
            public int intentiontype;
            public String positionname;
            /**
             * Raw stored value. Reading this public field directly bypasses the joining in
             * getTradeid_name(), so a direct read and a getter read can differ when intentiontype
             * is 2 and posttypeList has entries.
             */
            public String tradeid_name;
            public int userid;
            /**
             * Entries read in order by getTradeid_name(). Their order sets the order of the joined
             * text.
             */
            public List<PosttypeBean> posttypeList;

            public String getAreaid_name() {
                return areaid_name;
            }

            public int getId() {
                return id;
            }

            public int getIntentiontype() {
                return intentiontype;
            }

            public String getPositionname() {
                return positionname;
            }

            /**
             * Returns the list reference itself. getTradeid_name() calls this on every check and
             * loop step, so it always sees the current field value.
             */
            public List<PosttypeBean> getPosttypeList() {
                return posttypeList;
            }

            // For intention type 2 the post types are joined with "|" instead of returning tradeid_name
            public String getTradeid_name() {
                // The type must equal exactly 2. The null test comes before size(), so a null list
                // cannot throw here. Both a null list and an empty list fall through to the stored
                // tradeid_name.
                if (getIntentiontype() == 2 && getPosttypeList() != null && getPosttypeList().size() > 0) {
                    // Accumulates the joined text. getPosttype() is called on each element, so a
                    // null element in the list throws a NullPointerException in this loop.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < getPosttypeList().size(); i++) {
                        // The first entry goes in without a separator and every later one is
                        // prefixed with "|", so bars appear only between entries. Posttypes "A",
                        // "B", "C" give "A|B|C", and a single "A" gives just "A", with no leading
                        // or trailing bar.
                        if (i == 0) {
                            stringBuffer.append(getPosttypeList().get(i).getPosttype());
                        } else {
                            // A null posttype turns into the text "null" through string
                            // concatenation; entries "A" and null yield "A|null". A null first
                            // entry is appended by StringBuffer as "null" as well.
                            stringBuffer.append("|"+getPosttypeList().get(i).getPosttype());
                        }
                    }
                    // Built fresh on each call with nothing cached, so changes to posttypeList
                    // show on the next read. The tradeid_name field itself is never modified.
                    return stringBuffer.toString();
                }
                // Reached for any intentiontype other than 2, or for type 2 with a null or empty
                // list. It returns null when the field was never set.
                return tradeid_name;
            }

            public int getUserid() {
                return userid;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Setting this to or from 2 switches what getTradeid_name() returns between the joined
             * post types and the stored tradeid_name.
             */
            public void setIntentiontype(int intentiontype) {
                this.intentiontype = intentiontype;
            }

            public void setPositionname(String positionname) {
                this.positionname = positionname;
            }

            /**
             * Stores the reference without copying. Replacing it, emptying it or setting null
             * changes what getTradeid_name() returns on its next call.
             */
            public void setPosttypeList(List<PosttypeBean> posttypeList) {
                this.posttypeList = posttypeList;
            }

            /**
             * Sets only the raw field. While intentiontype is 2 and posttypeList has entries,
             * getTradeid_name() ignores this value.
             */
            public void setTradeid_name(String tradeid_name) {
                this.tradeid_name = tradeid_name;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            /**
             * Entry type of posttypeList. Only posttype is read when getTradeid_name() joins
             * entries; id plays no part in that join.
             */
            public static class PosttypeBean {

                public int id;
                /**
                 * Text taken into the joined trade name as is. It is not trimmed, and a value that
                 * itself contains "|" cannot be told apart from the separator afterwards.
                 */
                public String posttype;

                public int getId() {
                    return id;
                }

                public String getPosttype() {
                    return posttype;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setPosttype(String posttype) {
                    this.posttype = posttype;
                }
            }

            /**
             * Holds three id and name pairs: grandid and grandname, parentid and parentname,
             * positionid and positionname. The class never checks that an id and its name agree,
             * and each field is set independently.
             */
            public static class TradeParentBean {

                public int grandid;
                public String grandname;
                public int parentid;
                public String parentname;
                public int positionid;
                public String positionname;

                /**
                 * Returns the int as stored. It is 0 when never assigned, like the other ids here.
                 */
                public int getGrandid() {
                    return grandid;
                }

                public String getGrandname() {
                    return grandname;
                }

                public int getParentid() {
                    return parentid;
                }

                public String getParentname() {
                    return parentname;
                }

                public int getPositionid() {
                    return positionid;
                }

                public String getPositionname() {
                    return positionname;
                }

                public void setGrandid(int grandid) {
                    this.grandid = grandid;
                }

                public void setGrandname(String grandname) {
                    this.grandname = grandname;
                }

                public void setParentid(int parentid) {
                    this.parentid = parentid;
                }

                public void setParentname(String parentname) {
                    this.parentname = parentname;
                }

                public void setPositionid(int positionid) {
                    this.positionid = positionid;
                }

                public void setPositionname(String positionname) {
                    this.positionname = positionname;
                }
            }
        }

        /**
         * A single work history entry. Its times, createtime and edittime, are kept as strings
         * here, while SkillBean uses int for the same names. No date parsing or ordering happens
         * in this class.
         */
        public static class WorkHistoryBean {

            public String areaid_name;
            public String areaname;
            public String companyname;
            public int companytradeid;
            public String companytradename;
            public String createtime;
            public String department;
            public String description;
            public String edittime;
            public int id;
            /**
             * Stored as an int with no range check, so any integer value is kept.
             */
            public int isshow;
            public int jobid;
            public String jobid_name;
            public String positionname;
            public int positiontype;
            public String positiontype_name;
            /**
             * Held as text, so this class does no numeric validation or arithmetic on it.
             */
            public String salary;
            public int syscreate;
            /**
             * A single string. Any splitting into separate tags is left to the caller.
             */
            public String tags;
            public int topid;
            public int userid;
            /**
             * The element type is left open, so entries come back as Object and must be cast by
             * the caller. setCatList accepts a list of any element type.
             */
            public List<?> catList;

            public String getAreaid_name() {
                return areaid_name;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getCompanyname() {
                return companyname;
            }

            public int getCompanytradeid() {
                return companytradeid;
            }

            public String getCompanytradename() {
                return companytradename;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getDepartment() {
                return department;
            }

            public String getDescription() {
                return description;
            }

            public String getEdittime() {
                return edittime;
            }

            public int getId() {
                return id;
            }

            public int getIsshow() {
                return isshow;
            }

            public int getJobid() {
                return jobid;
            }

            public String getJobid_name() {
                return jobid_name;
            }

            public String getPositionname() {
                return positionname;
            }

            public int getPositiontype() {
                return positiontype;
            }

            public String getPositiontype_name() {
                return positiontype_name;
            }

            public String getSalary() {
                return salary;
            }

            public int getSyscreate() {
                return syscreate;
            }

            public String getTags() {
                return tags;
            }

            public int getTopid() {
                return topid;
            }

            public int getUserid() {
                return userid;
            }

            /**
             * Returns the stored list without copying. It is null when never set.
             */
            public List<?> getCatList() {
                return catList;
            }

            public void setAreaid_name(String areaid_name) {
                this.areaid_name = areaid_name;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public void setCompanytradeid(int companytradeid) {
                this.companytradeid = companytradeid;
            }

            public void setCompanytradename(String companytradename) {
                this.companytradename = companytradename;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEdittime(String edittime) {
                this.edittime = edittime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsshow(int isshow) {
                this.isshow = isshow;
            }

            public void setJobid(int jobid) {
                this.jobid = jobid;
            }

            public void setJobid_name(String jobid_name) {
                this.jobid_name = jobid_name;
            }

            public void setPositionname(String positionname) {
                this.positionname = positionname;
            }

            public void setPositiontype(int positiontype) {
                this.positiontype = positiontype;
            }

            public void setPositiontype_name(String positiontype_name) {
                this.positiontype_name = positiontype_name;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public void setSyscreate(int syscreate) {
                this.syscreate = syscreate;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setTopid(int topid) {
                this.topid = topid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            /**
             * Accepts List<?>, so lists of any element type are stored as they are.
             */
            public void setCatList(List<?> catList) {
                this.catList = catList;
            }
        }

        /**
         * Mostly int fields, but is_vip is a String. Code that treats all of these uniformly as
         * numbers must convert or compare is_vip differently.
         */
        public static class MedalBean{

            public int is_backtune;
            public int is_countryside;
            public int is_shixi;
            public int is_verified;
            /**
             * The only String among these fields. Comparing it with an int needs explicit parsing,
             * which can throw on non-numeric text.
             */
            public String is_vip;
            public int is_volunteer;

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

            /**
             * Returns the text as stored. It may be null, unlike the int fields, which default to
             * 0.
             */
            public String getIs_vip() {
                return is_vip;
            }

            public int getIs_volunteer() {
                return is_volunteer;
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
        }

        /**
         * A school record entry. Here isdeleted is an int, whereas AttachBean and PrizeBean use a
         * boolean with an isIsdeleted() accessor, so the same check needs different code for each
         * type.
         */
        public static class InSchoolBean {

            public String areaid_name;
            public String areaname;
            /**
             * begintime and endtime are plain strings. No ordering between them is enforced, and
             * no format is checked.
             */
            public String begintime;
            public String createtime;
            public String description;
            public String edittime;
            public String endtime;
            public int id;
            /**
             * Any int is accepted. Entries with a nonzero value are still returned by every
             * getter; this class filters nothing.
             */
            public int isdeleted;
            public String position_award;
            public int resumeid;
            public String schoolname;
            public int topid;
            public int userid;

            public String getAreaid_name() {
                return areaid_name;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getBegintime() {
                return begintime;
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

            public String getEndtime() {
                return endtime;
            }

            public int getId() {
                return id;
            }

            public int getIsdeleted() {
                return isdeleted;
            }

            public String getPosition_award() {
                return position_award;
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

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEdittime(String edittime) {
                this.edittime = edittime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsdeleted(int isdeleted) {
                this.isdeleted = isdeleted;
            }

            public void setPosition_award(String position_award) {
                this.position_award = position_award;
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

        /**
         * A project or experience entry. workid and resumeid are plain ints, and no object
         * reference ties this entry to any other bean in this file.
         */
        public static class ExperienceBean {

            public String areaid_name;
            public String areaname;
            /**
             * Start and end are strings set independently. An end before the start is stored
             * without complaint.
             */
            public String begintime;
            public String companyname;
            public String content;
            public String createtime;
            public String edittime;
            public String endtime;
            public int id;
            /**
             * A single URL-like string stored as given. It is not parsed or checked.
             */
            public String link;
            public String performance;
            public String project;
            public int resumeid;
            public String role;
            public int topid;
            public int userid;
            public int workid;

            public String getAreaid_name() {
                return areaid_name;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getBegintime() {
                return begintime;
            }

            public String getCompanyname() {
                return companyname;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getEdittime() {
                return edittime;
            }

            public String getEndtime() {
                return endtime;
            }

            public int getId() {
                return id;
            }

            public String getLink() {
                return link;
            }

            public String getPerformance() {
                return performance;
            }

            public String getProject() {
                return project;
            }

            public int getResumeid() {
                return resumeid;
            }

            public String getRole() {
                return role;
            }

            public int getTopid() {
                return topid;
            }

            public int getUserid() {
                return userid;
            }

            public int getWorkid() {
                return workid;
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

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setEdittime(String edittime) {
                this.edittime = edittime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setPerformance(String performance) {
                this.performance = performance;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public void setResumeid(int resumeid) {
                this.resumeid = resumeid;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setTopid(int topid) {
                this.topid = topid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setWorkid(int workid) {
                this.workid = workid;
            }
        }

        /**
         * createtime and edittime are int here, not String as in most other sections, so
         * time-handling code cannot be shared with the other types unchanged.
         */
        public static class SkillBean {

            public String areaid_name;
            public String areaname;
            public String cert_image;
            public String cert_image_name;
            public int createtime;
            public int edittime;
            public String filename;
            public int id;
            public String info;
            public String name;
            public String number;
            /**
             * The proficiency int and proficiency_name are separate fields. Setting one never
             * updates the other, so they can disagree.
             */
            public int proficiency;
            public String proficiency_name;
            public int rel_id;
            public int resumeid;
            /**
             * skill_type is a String while type is an int. The two are stored independently and
             * never cross-checked.
             */
            public String skill_type;
            public int topid;
            public int type;
            public int userid;

            public String getAreaid_name() {
                return areaid_name;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getCert_image() {
                return cert_image;
            }

            public String getCert_image_name() {
                return cert_image_name;
            }

            /**
             * Returns the int as stored. It is 0 when never assigned, which cannot be told apart
             * from a real zero.
             */
            public int getCreatetime() {
                return createtime;
            }

            public int getEdittime() {
                return edittime;
            }

            public String getFilename() {
                return filename;
            }

            public int getId() {
                return id;
            }

            public String getInfo() {
                return info;
            }

            public String getName() {
                return name;
            }

            public String getNumber() {
                return number;
            }

            public int getProficiency() {
                return proficiency;
            }

            public String getProficiency_name() {
                return proficiency_name;
            }

            public int getRel_id() {
                return rel_id;
            }

            public int getResumeid() {
                return resumeid;
            }

            public String getSkill_type() {
                return skill_type;
            }

            public int getTopid() {
                return topid;
            }

            public int getType() {
                return type;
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

            public void setCert_image(String cert_image) {
                this.cert_image = cert_image;
            }

            public void setCert_image_name(String cert_image_name) {
                this.cert_image_name = cert_image_name;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setEdittime(int edittime) {
                this.edittime = edittime;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setProficiency(int proficiency) {
                this.proficiency = proficiency;
            }

            public void setProficiency_name(String proficiency_name) {
                this.proficiency_name = proficiency_name;
            }

            public void setRel_id(int rel_id) {
                this.rel_id = rel_id;
            }

            public void setResumeid(int resumeid) {
                this.resumeid = resumeid;
            }

            public void setSkill_type(String skill_type) {
                this.skill_type = skill_type;
            }

            public void setTopid(int topid) {
                this.topid = topid;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }

        /**
         * createtime and updatetime are typed Object, so they can hold any value and need a
         * runtime type check before use. startyear and endyear are Strings with no ordering
         * enforced.
         */
        public static class AcademicBean {

            public String areaid_name;
            public String areaname;
            public String cityname;
            public Object createtime;
            public String description;
            public String endyear;
            public int id;
            public int isdeleted;
            public String positionname;
            public String projectname;
            public int resumeid;
            public String startyear;
            public int topid;
            public Object updatetime;
            public int userid;

            public String getAreaid_name() {
                return areaid_name;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getCityname() {
                return cityname;
            }

            /**
             * Returns the raw Object. Casting it without checking its type can throw
             * ClassCastException.
             */
            public Object getCreatetime() {
                return createtime;
            }

            public String getDescription() {
                return description;
            }

            public String getEndyear() {
                return endyear;
            }

            public int getId() {
                return id;
            }

            public int getIsdeleted() {
                return isdeleted;
            }

            public String getPositionname() {
                return positionname;
            }

            public String getProjectname() {
                return projectname;
            }

            public int getResumeid() {
                return resumeid;
            }

            public String getStartyear() {
                return startyear;
            }

            public int getTopid() {
                return topid;
            }

            public Object getUpdatetime() {
                return updatetime;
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

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            /**
             * Accepts any object or null, since the field type is Object.
             */
            public void setCreatetime(Object createtime) {
                this.createtime = createtime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEndyear(String endyear) {
                this.endyear = endyear;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsdeleted(int isdeleted) {
                this.isdeleted = isdeleted;
            }

            public void setPositionname(String positionname) {
                this.positionname = positionname;
            }

            public void setProjectname(String projectname) {
                this.projectname = projectname;
            }

            public void setResumeid(int resumeid) {
                this.resumeid = resumeid;
            }

            public void setStartyear(String startyear) {
                this.startyear = startyear;
            }

            public void setTopid(int topid) {
                this.topid = topid;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }

        /**
         * A production entry. Its image list is untyped, and desc and link are free strings that
         * are stored without checks.
         */
        public static class ProductionBean {

            public String createtime;
            public String desc;
            public String edittime;
            public int id;
            public String link;
            public String name;
            public int resumeid;
            public int userid;
            /**
             * The element type is left open, so entries are read as Object and must be cast by the
             * caller.
             */
            public List<?> productionImageList;

            public String getCreatetime() {
                return createtime;
            }

            public String getDesc() {
                return desc;
            }

            public String getEdittime() {
                return edittime;
            }

            public int getId() {
                return id;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public int getResumeid() {
                return resumeid;
            }

            public int getUserid() {
                return userid;
            }

            public List<?> getProductionImageList() {
                return productionImageList;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setEdittime(String edittime) {
                this.edittime = edittime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setResumeid(int resumeid) {
                this.resumeid = resumeid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            /**
             * Stores the given list reference without copying. Null is accepted.
             */
            public void setProductionImageList(List<?> productionImageList) {
                this.productionImageList = productionImageList;
            }

        }

        /**
         * An attachment entry. filepath and previewpath are separate strings, and neither is
         * derived from the other. isdeleted is a boolean, so it defaults to false when never set.
         */
        public static class AttachBean {

            public String createtime;
            public String edittime;
            public String filepath;
            public int id;
            public boolean isdeleted;
            public String name;
            public String previewpath;
            public int resumeid;
            public int userid;

            public String getCreatetime() {
                return createtime;
            }

            public String getEdittime() {
                return edittime;
            }

            public String getFilepath() {
                return filepath;
            }

            public int getId() {
                return id;
            }

            /**
             * The boolean accessor uses the is prefix, giving isIsdeleted() rather than
             * getIsdeleted(). Code that looks up accessors by a get prefix will not find it.
             */
            public boolean isIsdeleted() {
                return isdeleted;
            }

            public String getName() {
                return name;
            }

            public String getPreviewpath() {
                return previewpath;
            }

            public int getResumeid() {
                return resumeid;
            }

            public int getUserid() {
                return userid;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setEdittime(String edittime) {
                this.edittime = edittime;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Stores the flag as given. Entries marked true are still held and returned like any
             * other.
             */
            public void setIsdeleted(boolean isdeleted) {
                this.isdeleted = isdeleted;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPreviewpath(String previewpath) {
                this.previewpath = previewpath;
            }

            public void setResumeid(int resumeid) {
                this.resumeid = resumeid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }

        /**
         * A prize entry. awardedtime, createtime and edittime are strings, and isdeleted is a
         * boolean that defaults to false.
         */
        public static class PrizeBean {

            public String awardedtime;
            public String createtime;
            public String edittime;
            public int id;
            public boolean isdeleted;
            public String name;
            public int resumeid;
            public int userid;

            public String getAwardedtime() {
                return awardedtime;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getEdittime() {
                return edittime;
            }

            public int getId() {
                return id;
            }

            /**
             * Same is-prefixed boolean accessor as in AttachBean. It returns false for entries
             * whose flag was never set.
             */
            public boolean isIsdeleted() {
                return isdeleted;
            }

            public String getName() {
                return name;
            }

            public int getResumeid() {
                return resumeid;
            }

            public int getUserid() {
                return userid;
            }

            public void setAwardedtime(String awardedtime) {
                this.awardedtime = awardedtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setEdittime(String edittime) {
                this.edittime = edittime;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Stores the flag only. Nothing here removes or hides an entry when it is true.
             */
            public void setIsdeleted(boolean isdeleted) {
                this.isdeleted = isdeleted;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setResumeid(int resumeid) {
                this.resumeid = resumeid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }
}
