package com.lanvinex.flyapp.model;

import java.io.Serializable;

/**
 * 摇一摇的结果：摇到的职位
 */
public class ShakeData implements Serializable {
    private static final long serialVersionUID = 1L;

    private int positionid; // 职位id
    private String positionname; // 职位名称

    public int getPositionid() {
        return positionid;
    }

    public void setPositionid(int positionid) {
        this.positionid = positionid;
    }

    public String getPositionname() {
        return positionname;
    }

    public void setPositionname(String positionname) {
        this.positionname = positionname;
    }
}
