/*
 * Holds one response about a job position the user applied to: an outer envelope with an integer
 * code, a message and a single DataBean payload, which carries the position's details, company
 * details and a nested ranking bean. Nearly every member is a public field paired with a plain
 * getter and setter, so a field read directly and one read through its accessor always agree. Two
 * methods compute results instead of returning stored ones: isCowmanTimeOk compares a stored
 * seconds value with the current clock, and CompetitiveBean.getLevel turns two integers into a
 * level from 0 to 3. No method here validates or copies what it stores.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * describe:用户投递的职位信息
 */
public class UserPositionBean {

    /**
     * Status code of the response; as an int it reads 0 until set.
     */
    public int code;
    public String message;
    /**
     * Payload; stays null until assigned, so callers reading through getData must check for null
     * before dereferencing it.
     */
    public UserPositionBean.DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserPositionBean.DataBean getData() {
        return data;
    }

    public void setData(UserPositionBean.DataBean data) {
        this.data = data;
    }

    /**
     * Position record combining ids and text for the position and company, salary bounds, location
     * strings, list-valued highlights and a ranking sub-object. A few of its fields are declared
     * further down, after the getters that read them.
     */
    public static class DataBean {

        /**
         * Declared as Object, like shixi_cycle, parttimesalary, demand and website, so the stored
         * value comes back untyped and callers must check its runtime type before casting.
         */
        public Object company_slogan;
        public int intern_time_id;
        public int intern_cycle_id;
        public int buy_insurance;
        public String scaleid;
        public String department;
        public String financid;
        public String natureid;
        public Object shixi_cycle;
        public String area;
        public int positionid;
        public String positionname;
        public String peopleneed;
        public String publishtime;
        public String detail;
        public String sextype;
        public String travel_location;

        public String trade;
        public String educationid;
        /**
         * Salary bounds as whole numbers; both default to 0, and nothing in this class compares
         * one with the other.
         */
        public int minsalary;
        public int maxsalary;
        public String address;
        public String tradeid;
        public String classid;
        public String salaryid;
        public String areaid;
        public String logo;
        public String lat;
        public String refreshtime;
        /**
         * List fields (this one, label and position_strongpoint) are null until set, and their
         * getters hand back the stored list itself, so edits made to a returned list change this
         * bean.
         */
        public List<String> strongpoint;
        public int companyid;
        public String companyname;
        public String shortname;
        public int hr_id;
        public int correct_id;

        public int _tardeid;
        public int second_tradeid;
        public Object parttimesalary;
        public String paytype;
        public int commentNum;
        public int position_area_id;
        public String parttime_unit;
        public String parttime_duration;
        public String position_location;
        /**
         * Read by isCowmanTimeOk as a time in whole seconds since the Unix epoch; the default 0
         * makes that check return false.
         */
        public long cowman_time;

        /**
         * Ranking sub-object; null until set, so callers need a null check before calling getLevel
         * on it.
         */
        public CompetitiveBean competitive;

        public int isoffline;
        public int isofflinetime;
        public boolean resume_complete;
        public int is_qxwg;
        public String shareUrl;
        public Object demand;
        public Object website;
        public String lng;

        public int is_cowman;
        public List<String> label;
        public List<String> position_strongpoint;//职位亮点
        
        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getAreaid() {
            return areaid;
        }

        public int getBuy_insurance() {
            return buy_insurance;
        }

        public String getClassid() {
            return classid;
        }

        public int getCommentNum() {
            return commentNum;
        }
        //公司亮点 暂时无
        public List<String> getCompanyStrongPoint(){
            // A new empty ArrayList on every call, so anything added to the result is not kept and
            // two calls never share a list.
            return new ArrayList<>();
        }
        public Object getCompany_slogan() {
            return company_slogan;
        }

        public int getCompanyid() {
            return companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public CompetitiveBean getCompetitive() {
            return competitive;
        }

        public int getCorrect_id() {
            return correct_id;
        }

        public long getCowman_time() {
            return cowman_time;
        }

        public Object getDemand() {
            return demand;
        }

        public String getDepartment() {
            return department;
        }

        public String getDetail() {
            return detail;
        }

        /**
         * edittime is declared below the getters; this forward reference is legal because instance
         * fields are visible throughout the class body regardless of declaration order.
         */
        public String getEdittime() {
            return edittime;
        }

        public String getEducationid() {
            return educationid;
        }

        public String getFinancid() {
            return financid;
        }

        public int getHr_id() {
            return hr_id;
        }
 
        public int getIntern_cycle_id() {
            return intern_cycle_id;
        }

        public int getIntern_time_id() {
            return intern_time_id;
        }

        public int getIs_cowman() {
            return is_cowman;
        }

        public int getIs_qxwg() {
            return is_qxwg;
        }

        public int getIsoffline() {
            return isoffline;
        }

        public int getIsofflinetime() {
            return isofflinetime;
        }

        public List<String> getLabel() {
            return label;
        }

        /**
         * Coordinates are kept as strings, so any numeric use needs parsing by the caller.
         */
        public String getLat() {
            return lat;
        }
        public String getLng() {
            return lng;
        }

        public String getLogo() {
            return logo;
        }

        public int getMaxsalary() {
            return maxsalary;
        }

        public int getMinsalary() {
            return minsalary;
        }

        public String getNatureid() {
            return natureid;
        }

        public String getParttime_duration() {
            return parttime_duration;
        }

        public String getParttime_unit() {
            return parttime_unit;
        }

        public Object getParttimesalary() {
            return parttimesalary;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getPeopleneed() {
            return peopleneed;
        }

        public int getPosition_area_id() {
            return position_area_id;
        }

        public String getPosition_location() {
            return position_location;
        }

        public List<String> getPosition_strongpoint() {
            return position_strongpoint;
        }

        public int getPositionid() {
            return positionid;
        }

        public String getPositionname() {
            return positionname;
        }


        /**
         * positiontype, proviceid and verification are likewise declared after their getters and
         * default to 0.
         */
        public int getPositiontype() {
            return positiontype;
        }

        public int getProviceid() {
            return proviceid;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public String getRefreshtime() {
            return refreshtime;
        }

        public String getSalaryid() {
            return salaryid;
        }

        public String getScaleid() {
            return scaleid;
        }

        public int getSecond_tradeid() {
            return second_tradeid;
        }

        public String getSextype() {
            return sextype;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public Object getShixi_cycle() {
            return shixi_cycle;
        }

        public String getShortname() {
            return shortname;
        }

        public List<String> getStrongpoint() {
            return strongpoint;
        }

        public String getTrade() {
            return trade;
        }

        public String getTradeid() {
            return tradeid;
        }

        public String getTravel_location() {
            return travel_location;
        }

    
        public int getVerification() {
            return verification;
        }

        public Object getWebsite() {
            return website;
        }

        public int get_tardeid() {
            return _tardeid;
        }

        public String edittime;
        public int positiontype;
        public int proviceid;

        public int verification;

        /**
         * Boolean field exposed through an is-prefixed getter; false until set.
         */
        public boolean isResume_complete() {
            return resume_complete;
        }

        public void setResume_complete(boolean resume_complete) {
            this.resume_complete = resume_complete;
        }


        /**
         * 是否满足担保时间条件
         */
        public boolean isCowmanTimeOk() {
            // Current time in whole seconds: Date's milliseconds divided by 1000 with the fraction
            // truncated, matching the unit expected in cowman_time.
            long nowTime=new Date().getTime()/1000;
            // Strictly later only: a cowman_time of now + 1 gives true, one equal to now gives
            // false, and the unset value 0 gives false.
            return cowman_time>nowTime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public void setBuy_insurance(int buy_insurance) {
            this.buy_insurance = buy_insurance;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setCompany_slogan(Object company_slogan) {
            this.company_slogan = company_slogan;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public void setCompetitive(CompetitiveBean competitive) {
            this.competitive = competitive;
        }

        public void setCorrect_id(int correct_id) {
            this.correct_id = correct_id;
        }

        /**
         * Stored as given; it must be in seconds for isCowmanTimeOk to compare correctly.
         */
        public void setCowman_time(long cowman_time) {
            this.cowman_time = cowman_time;
        }

        public void setDemand(Object demand) {
            this.demand = demand;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        public void setEducationid(String educationid) {
            this.educationid = educationid;
        }

        public void setFinancid(String financid) {
            this.financid = financid;
        }

        public void setHr_id(int hr_id) {
            this.hr_id = hr_id;
        }


        public void setIntern_cycle_id(int intern_cycle_id) {
            this.intern_cycle_id = intern_cycle_id;
        }

        public void setIntern_time_id(int intern_time_id) {
            this.intern_time_id = intern_time_id;
        }

        public void setIs_cowman(int is_cowman) {
            this.is_cowman = is_cowman;
        }

        public void setIs_qxwg(int is_qxwg) {
            this.is_qxwg = is_qxwg;
        }

        public void setIsoffline(int isoffline) {
            this.isoffline = isoffline;
        }

        public void setIsofflinetime(int isofflinetime) {
            this.isofflinetime = isofflinetime;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }


        /**
         * Stored as given, with no check against minsalary.
         */
        public void setMaxsalary(int maxsalary) {
            this.maxsalary = maxsalary;
        }

        public void setMinsalary(int minsalary) {
            this.minsalary = minsalary;
        }

        public void setNatureid(String natureid) {
            this.natureid = natureid;
        }

        public void setParttime_duration(String parttime_duration) {
            this.parttime_duration = parttime_duration;
        }

        public void setParttime_unit(String parttime_unit) {
            this.parttime_unit = parttime_unit;
        }

        public void setParttimesalary(Object parttimesalary) {
            this.parttimesalary = parttimesalary;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setPeopleneed(String peopleneed) {
            this.peopleneed = peopleneed;
        }

        public void setPosition_area_id(int position_area_id) {
            this.position_area_id = position_area_id;
        }

        public void setPosition_location(String position_location) {
            this.position_location = position_location;
        }

        public void setPosition_strongpoint(List<String> position_strongpoint) {
            this.position_strongpoint = position_strongpoint;
        }

        public void setPositionid(int positionid) {
            this.positionid = positionid;
        }

        public void setPositionname(String positionname) {
            this.positionname = positionname;
        }

        public void setPositiontype(int positiontype) {
            this.positiontype = positiontype;
        }

        public void setProviceid(int proviceid) {
            this.proviceid = proviceid;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public void setRefreshtime(String refreshtime) {
            this.refreshtime = refreshtime;
        }

        public void setSalaryid(String salaryid) {
            this.salaryid = salaryid;
        }

        public void setScaleid(String scaleid) {
            this.scaleid = scaleid;
        }

        public void setSecond_tradeid(int second_tradeid) {
            this.second_tradeid = second_tradeid;
        }

        public void setSextype(String sextype) {
            this.sextype = sextype;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setShixi_cycle(Object shixi_cycle) {
            this.shixi_cycle = shixi_cycle;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public void setStrongpoint(List<String> strongpoint) {
            this.strongpoint = strongpoint;
        }

        public void setTrade(String trade) {
            this.trade = trade;
        }

        public void setTradeid(String tradeid) {
            this.tradeid = tradeid;
        }

        public void setTravel_location(String travel_location) {
            this.travel_location = travel_location;
        }


        public void setVerification(int verification) {
            this.verification = verification;
        }

        public void setWebsite(Object website) {
            this.website = website;
        }

        public void set_tardeid(int _tardeid) {
            this._tardeid = _tardeid;
        }

        public void setCompanyStrongPoint(List<String> strongPoint){

        }

        /**
         * Holds the two integers paiming and allpeople; getLevel derives a level from paiming
         * divided by allpeople.
         */
        public static class CompetitiveBean {
            public int getAllpeople() {
                return allpeople;
            }

            public int getPaiming() {
                return paiming;
            }
            public int getLevel(){
                // Starts at 1, which is kept when the ratio is above 0.5 but at most 0.75, or when
                // the ratio is zero or negative (for example paiming -5 with allpeople 100 fails
                // the num > 0 test).
                int level=1;
                double num=1;//占比
                // The guard avoids dividing by zero; if either value is 0, num stays 1, which is
                // above 0.75 and yields level 0.
                if (allpeople!=0&&paiming!=0){
                    // Cast before dividing so the ratio keeps its fraction; integer division would
                    // turn 30/100 into 0. With paiming 30 and allpeople 100 this gives 0.3.
                    num=(double)paiming/allpeople;
                }
                //占比≤25%为3级，≤50%为2级，≤75%为1级，其余为0级
                if (num>0){
                    // Bounds are tested in rising order, so each branch only sees ratios above the
                    // previous bound: 10/100 = 0.1 gives 3, and 0.3 gives 2.
                    if (num<=0.25){
                        level=3;
                    }else if (num<=0.5){
                        level=2;
                    }else if (num>0.75){
                        // Ratios above 0.75 give 0, for example 80/100 = 0.8; a ratio such as 0.6
                        // matches no branch and keeps the starting 1.
                        level=0;
                    }
                }
                return level;
            }

            public void setAllpeople(int allpeople) {
                this.allpeople = allpeople;
            }

            public void setPaiming(int paiming) {
                this.paiming = paiming;
            }

            /**
             * Both default to 0, which getLevel handles through its zero guard and reports as
             * level 0.
             */
            public int allpeople;
            public int paiming;
        }
    }
}
