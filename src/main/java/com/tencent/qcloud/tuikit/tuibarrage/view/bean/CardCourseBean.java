package com.tencent.qcloud.tuikit.tuibarrage.view.bean;

import java.util.List;

/**
 * Plain data holder for a course card. It has public fields with matching getters and setters and
 * does no validation.
 */
public class CardCourseBean {
    //课程ID
    public int course_id;
    //课程名称
    public String course_name;
    //机构名称
    public String organ_abbreviation;
    //封面地址
    public String cover_picture_url;
    //课程原价
    public int original_price;
    //课程现价
    public int present_price;
    //已卖人数
    public int sales_total;
    //课程所属分类列表
    public List<String> course_category;
    //课程类型
    public int course_type;
    /**
     * Returns the stored list reference itself, so changes made through it show up in this bean.
     * It is null until set.
     */
    public List<String> getCourse_category() {
        return course_category;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getCover_picture_url() {
        return cover_picture_url;
    }

    public String getOrgan_abbreviation() {
        return organ_abbreviation;
    }

    /**
     * Prices are ints here, unlike the string prices in CardCampBean. No unit is fixed in this
     * class, and an unset price reads 0.
     */
    public int getOriginal_price() {
        return original_price;
    }

    public int getPresent_price() {
        return present_price;
    }

    public int getSales_total() {
        return sales_total;
    }


    public void setCourse_category(List<String> course_category) {
        this.course_category = course_category;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCover_picture_url(String cover_picture_url) {
        this.cover_picture_url = cover_picture_url;
    }

    public void setOrgan_abbreviation(String organ_abbreviation) {
        this.organ_abbreviation = organ_abbreviation;
    }

    public void setOriginal_price(int original_price) {
        this.original_price = original_price;
    }

    public void setPresent_price(int present_price) {
        this.present_price = present_price;
    }

    public void setSales_total(int sales_total) {
        this.sales_total = sales_total;
    }
}
