package com.tencent.qcloud.tim.uikit.network.bean;

/**
 * 评价导师的请求体；star 为 1 到 5 星，label 为逗号分隔的标签
 */
public class EvaluateBody {
    public String teacher_id;
    public String star;
    public String label;
    public String comment;
    public String type;

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setType(String type) {
        this.type = type;
    }
}
