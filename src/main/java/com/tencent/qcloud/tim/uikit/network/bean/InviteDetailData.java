package com.tencent.qcloud.tim.uikit.network.bean;

/**
 * 面试邀请消息的内容；type 为 1 时是视频面试
 */
public class InviteDetailData {
    public int company_resume_id;
    public int positionid;
    public String positionname;
    public int application_id;
    public String interview_time;
    public int interview_id;
    public String interview_address;
    public String contact;
    public String phone;
    public String remark;
    public int status;
    public int type;
    public PositionBean position;

    public int getCompany_resume_id() {
        return company_resume_id;
    }

    public int getPositionid() {
        return positionid;
    }

    public String getPositionname() {
        return positionname;
    }

    public int getApplication_id() {
        return application_id;
    }

    public String getInterview_time() {
        return interview_time;
    }

    public int getInterview_id() {
        return interview_id;
    }

    public String getInterview_address() {
        return interview_address;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public PositionBean getPosition() {
        return position;
    }

    public static class PositionBean {
        public int positionid;
        public String positionname;
        public String areaid;
        public String salaryid;
        public String classid;
        public String educationid;
        public String logo;
        public String shortname;

        public int getPositionid() {
            return positionid;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getAreaid() {
            return areaid;
        }

        public String getSalaryid() {
            return salaryid;
        }

        public String getClassid() {
            return classid;
        }

        public String getEducationid() {
            return educationid;
        }

        public String getLogo() {
            return logo;
        }

        public String getShortname() {
            return shortname;
        }
    }
}
