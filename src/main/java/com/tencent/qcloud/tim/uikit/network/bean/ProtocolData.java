package com.tencent.qcloud.tim.uikit.network.bean;

/**
 * 实习协议消息的内容
 */
public class ProtocolData {
    public int id;
    public String title;
    public String position_name;
    public String salary;
    public String time;
    public String address;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getSalary() {
        return salary;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }
}
