package com.tencent.qcloud.tim.uikit.network.hrbean;

import java.util.List;

/**
 * HR 端职位详情；label 为逗号分隔的标签
 */
public class HRPositionBean {
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int positionid;
        public String natureid;
        public String financid;
        public String positionname;
        public int positiontype;
        public String salaryid;
        public String areaid;
        public String companyname;
        public String shortname;
        public String classid;
        public String educationid;
        public List<String> strongpoint;
        public List<String> companyStrongPoint;
        public String label;
        public String detail;
        public int companyid;
        public String logo;
        public String appPositionShareUrl;

        public int getPositionid() {
            return positionid;
        }

        public String getNatureid() {
            return natureid;
        }

        public String getFinancid() {
            return financid;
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

        public String getAreaid() {
            return areaid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getShortname() {
            return shortname;
        }

        public String getClassid() {
            return classid;
        }

        public String getEducationid() {
            return educationid;
        }

        public List<String> getStrongpoint() {
            return strongpoint;
        }

        public List<String> getCompanyStrongPoint() {
            return companyStrongPoint;
        }

        public String getLabel() {
            return label;
        }

        public String getDetail() {
            return detail;
        }

        public int getCompanyid() {
            return companyid;
        }

        public String getLogo() {
            return logo;
        }

        public String getAppPositionShareUrl() {
            return appPositionShareUrl;
        }
    }
}
