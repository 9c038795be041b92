/*
 * Holds one shake activity's data as a Serializable bean: an int key, name and intro text, several
 * image and link URLs, int start and end times and an int status. Every accessor reads or writes
 * its field directly with no validation, so String fields stay null and int fields stay 0 until a
 * setter assigns them.
 */
package com.lanvinex.flyapp.model;

import java.io.Serializable;

/**
 * 摇一摇活动
 */
public class ShakeActivityInfo implements Serializable {
    private int nActivityID;//活动主键ID
    private String strActivityName;//活动名称
    private String strPhoto;//活动图片url
    private String strBgPhoto;//活动背景图片url
    private String strRockphoto;//摇一摇手机图片
    private String strRockEndphoto;//摇动图片
    private String strUrlResult; //获摇奖结果
    private String strUrlWinner;//中奖用户连接

    private String strContent;//介绍
    /**
     * Start and end times are raw ints; no unit conversion happens here, and nothing checks that
     * nStartTime is not after nEndTime.
     */
    private int nStartTime;//活动开始时间
    private int nEndTime;//活动结束时间
    /**
     * Status is stored as given; this class defines no constants for its values and never changes
     * it on its own.
     */
    private int nStatus;//本次活动状态
    /**
     * Unlike the other URLs, strUrl carries no description, and only getStrUrl and setStrUrl touch
     * it.
     */
    private String strUrl;

    /**
     * Accessors use the field names verbatim after get and set, so the int fields produce
     * lowercase-led names such as getnActivityID.
     */
    public int getnActivityID() {
        return nActivityID;
    }

    public void setnActivityID(int nActivityID) {
        this.nActivityID = nActivityID;
    }

    public String getStrActivityName() {
        return strActivityName;
    }

    public void setStrActivityName(String strActivityName) {
        this.strActivityName = strActivityName;
    }

    public String getStrPhoto() {
        return strPhoto;
    }

    public void setStrPhoto(String strPhoto) {
        this.strPhoto = strPhoto;
    }

    public String getStrBgPhoto() {
        return strBgPhoto;
    }

    public void setStrBgPhoto(String strBgPhoto) {
        this.strBgPhoto = strBgPhoto;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public int getnStartTime() {
        return nStartTime;
    }

    public void setnStartTime(int nStartTime) {
        this.nStartTime = nStartTime;
    }

    public int getnEndTime() {
        return nEndTime;
    }

    public void setnEndTime(int nEndTime) {
        this.nEndTime = nEndTime;
    }

    public int getnStatus() {
        return nStatus;
    }

    public void setnStatus(int nStatus) {
        this.nStatus = nStatus;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    public String getStrRockphoto() {
        return strRockphoto;
    }

    public void setStrRockphoto(String strRockphoto) {
        this.strRockphoto = strRockphoto;
    }

    public String getStrRockEndphoto() {
        return strRockEndphoto;
    }

    public void setStrRockEndphoto(String strRockEndphoto) {
        this.strRockEndphoto = strRockEndphoto;
    }

    public String getStrUrlResult() {
        return strUrlResult;
    }

    public void setStrUrlResult(String strUrlResult) {
        this.strUrlResult = strUrlResult;
    }

    public String getStrUrlWinner() {
        return strUrlWinner;
    }

    public void setStrUrlWinner(String strUrlWinner) {
        this.strUrlWinner = strUrlWinner;
    }
}
