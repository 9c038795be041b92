package com.tencent.qcloud.tim.uikit.helper.msgbean;

import android.os.Bundle;

import java.io.Serializable;

/**
 * 课程信息（机构聊天中的课程卡片）
 */
public class ClassInfo implements Serializable {
    public int course_id;
    public int course_type;
    public String type = "";
    public String present_price = "";
    public String title = "";
    public String img = "";
    public String url = "";

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPresent_price() {
        return present_price;
    }

    public void setPresent_price(String present_price) {
        this.present_price = present_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The same keys as the message JSON, for the course detail screen.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", course_id);
        bundle.putInt("course_type", course_type);
        bundle.putString("type", type);
        bundle.putString("present_price", present_price);
        bundle.putString("title", title);
        bundle.putString("img", img);
        bundle.putString("url", url);
        return bundle;
    }
}
