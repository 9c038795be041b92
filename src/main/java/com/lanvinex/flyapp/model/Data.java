package com.lanvinex.flyapp.model;

import java.io.Serializable;

/**
 * 用户数据：登录接口返回的会话字段和个人信息接口返回的用户资料
 */
public class Data implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nUserID; // 用户id
    private String strSalt; // 登录盐值
    private long nTime; // 服务器时间（秒）
    private String nTokenID;
    private String strToken;
    private String strCoreToken;
    private String strRealName; // 真实姓名
    private String userid; // 用户id（评论、点赞列表）
    private String username; // 用户昵称
    private String nickname; // 昵称（评论、点赞列表）
    private String picture; // 头像
    private String sex; // 性别
    private String birthday; // 生日
    private String tel; // 电话
    private String email; // 邮箱
    private String agencyid; // 学校id
    private String agencyname; // 学校名称
    private String educationid; // 学历id
    private String strEducationName; // 学历
    private String isguide; // 是否已引导，"1" 表示已引导
    private int ishaveresume; // 是否有简历，1 表示有
    private int nAuthStatus; // 实名认证状态
    private int nCompletePercent; // 简历完整度
    private int nIntegrity; // 资料是否完整，1 表示完整
    private int nIsShowZcplan;
    private int nGuidepercent;

    public String getnUserID() {
        return nUserID;
    }

    public void setnUserID(String nUserID) {
        this.nUserID = nUserID;
    }

    public String getStrSalt() {
        return strSalt;
    }

    public void setStrSalt(String strSalt) {
        this.strSalt = strSalt;
    }

    public long getnTime() {
        return nTime;
    }

    public void setnTime(long nTime) {
        this.nTime = nTime;
    }

    public String getnTokenID() {
        return nTokenID;
    }

    public void setnTokenID(String nTokenID) {
        this.nTokenID = nTokenID;
    }

    public String getStrToken() {
        return strToken;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    public String getStrCoreToken() {
        return strCoreToken;
    }

    public void setStrCoreToken(String strCoreToken) {
        this.strCoreToken = strCoreToken;
    }

    public String getStrRealName() {
        return strRealName;
    }

    public void setStrRealName(String strRealName) {
        this.strRealName = strRealName;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAgencyid() {
        return agencyid;
    }

    public void setAgencyid(String agencyid) {
        this.agencyid = agencyid;
    }

    public String getAgencyname() {
        return agencyname;
    }

    public void setAgencyname(String agencyname) {
        this.agencyname = agencyname;
    }

    public String getEducationid() {
        return educationid;
    }

    public void setEducationid(String educationid) {
        this.educationid = educationid;
    }

    public String getStrEducationName() {
        return strEducationName;
    }

    public void setStrEducationName(String strEducationName) {
        this.strEducationName = strEducationName;
    }

    public String getIsguide() {
        return isguide;
    }

    public void setIsguide(String isguide) {
        this.isguide = isguide;
    }

    public int getIshaveresume() {
        return ishaveresume;
    }

    public void setIshaveresume(int ishaveresume) {
        this.ishaveresume = ishaveresume;
    }

    public int getnAuthStatus() {
        return nAuthStatus;
    }

    public void setnAuthStatus(int nAuthStatus) {
        this.nAuthStatus = nAuthStatus;
    }

    public int getnCompletePercent() {
        return nCompletePercent;
    }

    public void setnCompletePercent(int nCompletePercent) {
        this.nCompletePercent = nCompletePercent;
    }

    public int getnIntegrity() {
        return nIntegrity;
    }

    public void setnIntegrity(int nIntegrity) {
        this.nIntegrity = nIntegrity;
    }

    public int getnIsShowZcplan() {
        return nIsShowZcplan;
    }

    public void setnIsShowZcplan(int nIsShowZcplan) {
        this.nIsShowZcplan = nIsShowZcplan;
    }

    public int getnGuidepercent() {
        return nGuidepercent;
    }

    public void setnGuidepercent(int nGuidepercent) {
        this.nGuidepercent = nGuidepercent;
    }
}
