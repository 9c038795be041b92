/*
 * Serializable user profile holding ids, names, company, photo, gender, a short self-intro, a
 * remaining verification time, a follow status, and a login uid and type. The no-arg constructor
 * leaves every field at its default, while the three-argument constructor fills id, nickname and
 * photo and also sets the follow status to 1. Accessors copy values straight in and out with no
 * validation.
 */
package com.lanvinex.flyapp.model;

import java.io.Serializable;

/**
 * User Model
 */
public class User implements Serializable {
    /**
     * Fixed serialVersionUID so serialized User objects stay readable across builds that keep the
     * fields compatible.
     */
    private static final long serialVersionUID = 875234666031585819L;
    private int nUserID;// 用户id
    private String strRealName;// 真实姓名
    private String strNickName;// 昵称
    private int nAgencyID;// 公司id
    private String strAgencyName;// 公司名称
    private String strPhoto;// 头像
    private int nGender;// 性别
    private String strCommon;// 一句话介绍自己
    private int nTime;// 实名认证剩余时间
    private int nUserFollowStatus;//当前用户与被关注者的关注状态

    /**
     * uid is a String kept separately from the int nUserID; nothing in this class links the two.
     */
    private String uid;//id
    private int loginType;//登录方式

    public User() {
    }

    public User(int nUserID, String strNickName, String strPhoto) {
        this.nUserID = nUserID;
        // Follow status is forced to 1 here regardless of the arguments; the other fields, such as
        // strRealName and nAgencyID, remain null or 0.
        this.nUserFollowStatus = 1;
        this.strNickName = strNickName;
        this.strPhoto = strPhoto;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getnUserID() {
        return nUserID;
    }

    public void setnUserID(int nUserID) {
        this.nUserID = nUserID;
    }

    public String getStrRealName() {
        return strRealName;
    }

    public void setStrRealName(String strRealName) {
        this.strRealName = strRealName;
    }

    public String getStrNickName() {
        return strNickName;
    }

    public void setStrNickName(String strNickName) {
        this.strNickName = strNickName;
    }

    public int getnAgencyID() {
        return nAgencyID;
    }

    public void setnAgencyID(int nAgencyID) {
        this.nAgencyID = nAgencyID;
    }

    public String getStrAgencyName() {
        return strAgencyName;
    }

    public void setStrAgencyName(String strAgencyName) {
        this.strAgencyName = strAgencyName;
    }

    public String getStrPhoto() {
        return strPhoto;
    }

    public void setStrPhoto(String strPhoto) {
        this.strPhoto = strPhoto;
    }

    public String getStrCommon() {
        return strCommon;
    }

    public void setStrCommon(String strCommon) {
        this.strCommon = strCommon;
    }

    public int getnGender() {
        return nGender;
    }

    public void setnGender(int nGender) {
        this.nGender = nGender;
    }

    public int getnTime() {
        return nTime;
    }

    public void setnTime(int nTime) {
        this.nTime = nTime;
    }

    public int getnUserFollowStatus() {
        return nUserFollowStatus;
    }

    public void setnUserFollowStatus(int nUserFollowStatus) {
        this.nUserFollowStatus = nUserFollowStatus;
    }
}
