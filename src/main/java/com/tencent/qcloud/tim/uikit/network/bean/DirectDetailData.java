package com.tencent.qcloud.tim.uikit.network.bean;

/**
 * 线上面试邀请消息的内容；interview_expand_type 为 2 时是语音面试，其它非 0 值为视频面试
 */
public class DirectDetailData {
    public String positionname;
    public String position_name;
    public String interview_start_time;
    public String interview_end_time;
    public String contact;
    public String phone;
    public int interview_expand_type;
    public PositionBean position;

    public String getPositionname() {
        return positionname;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getInterview_start_time() {
        return interview_start_time;
    }

    public String getInterview_end_time() {
        return interview_end_time;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public int getInterview_expand_type() {
        return interview_expand_type;
    }

    public PositionBean getPosition() {
        return position;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public static class PositionBean {
        public int positionid;
        public String positionname;
    }
}
