package com.tencent.qcloud.tim.uikit.network.bean;

/**
 * 位置消息的内容：地点名、完整地址、地图截图和经纬度
 */
public class LocationBean {
    public String name;
    public String full_address;
    public String image;
    public double lat;
    public double lng;

    public String getName() {
        return name;
    }

    public String getFull_address() {
        return full_address;
    }

    public String getImage() {
        return image;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
