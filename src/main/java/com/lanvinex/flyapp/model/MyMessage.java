/*
 * Holds one user message: its ids, read flag, message type, time, position and company names, a
 * URL and the body text. It is Parcelable, and writeToParcel and the protected Parcel constructor
 * handle the thirteen fields in the same positional order, which CREATOR relies on.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的消息实体类
 * 
 */
public class MyMessage implements Parcelable {

    /**
     * The int fields read 0 and the String fields read null until they are set or read from a
     * Parcel.
     */
    private int nMessageID;// messageID，
    private int nSystemMessageID; // 系统消息ID
    private int nUserID;// 用户ID本人
    private String strTitle;// 标题
    /**
     * The position id and apply id are Strings, unlike the int ids above, so they go through
     * writeString and readString.
     */
    private String nPositionID;// 岗位ID
    private String nApplyID;// 投递ID
    private int nIsread;// 是否已读，0为未读，1为已读
    private int nType;// 消息的类型，1，表示职位的邀请， 2 面试通知， 3 面试结果通知， 4体检、入职通知，5 投递状态改变通知，
                      // 6官方消息
    private String strCreatetime;// 创建时间
    private String strPositionName;// 岗位名称
    private String strCompanyName;// 公司名称
    private String strUrl;// 跳转URL
    private String strContent;// 内容

    public int getnMessageID() {
        return nMessageID;
    }

    public void setnMessageID(int nMessageID) {
        this.nMessageID = nMessageID;
    }

    public int getnSystemMessageID() {
        return nSystemMessageID;
    }

    public void setnSystemMessageID(int nSystemMessageID) {
        this.nSystemMessageID = nSystemMessageID;
    }

    public int getnUserID() {
        return nUserID;
    }

    public void setnUserID(int nUserID) {
        this.nUserID = nUserID;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getnPositionID() {
        return nPositionID;
    }

    public void setnPositionID(String nPositionID) {
        this.nPositionID = nPositionID;
    }

    public String getnApplyID() {
        return nApplyID;
    }

    public void setnApplyID(String nApplyID) {
        this.nApplyID = nApplyID;
    }

    public int getnIsread() {
        return nIsread;
    }

    public void setnIsread(int nIsread) {
        this.nIsread = nIsread;
    }

    public int getnType() {
        return nType;
    }

    public void setnType(int nType) {
        this.nType = nType;
    }

    public String getStrCreatetime() {
        return strCreatetime;
    }

    public void setStrCreatetime(String strCreatetime) {
        this.strCreatetime = strCreatetime;
    }

    public String getStrPositionName() {
        return strPositionName;
    }

    public void setStrPositionName(String strPositionName) {
        this.strPositionName = strPositionName;
    }

    public String getStrCompanyName() {
        return strCompanyName;
    }

    public void setStrCompanyName(String strCompanyName) {
        this.strCompanyName = strCompanyName;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is three ints, three strings, two ints, then five strings. The constructor
        // below reads exactly this sequence.
        dest.writeInt(nMessageID);
        dest.writeInt(nSystemMessageID);
        dest.writeInt(nUserID);
        dest.writeString(strTitle);
        dest.writeString(nPositionID);
        dest.writeString(nApplyID);
        // The read flag and the type are written as plain ints. Values outside the ranges in the
        // field comments are kept as they are.
        dest.writeInt(nIsread);
        dest.writeInt(nType);
        dest.writeString(strCreatetime);
        dest.writeString(strPositionName);
        dest.writeString(strCompanyName);
        dest.writeString(strUrl);
        dest.writeString(strContent);

    }

    public MyMessage() {
    }

    /**
     * This constructor is protected, so a subclass can reuse the read sequence. Each read must
     * match the write at the same position in writeToParcel.
     */
    protected MyMessage(Parcel in) {
        nMessageID = in.readInt();
        nSystemMessageID = in.readInt();
        nUserID = in.readInt();
        strTitle = in.readString();
        nPositionID = in.readString();
        nApplyID = in.readString();
        // Reading an int where a string was written, or the reverse, would put every later field
        // in the stream out of line.
        nIsread = in.readInt();
        nType = in.readInt();
        strCreatetime = in.readString();
        strPositionName = in.readString();
        strCompanyName = in.readString();
        strUrl = in.readString();
        strContent = in.readString();

    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild a MyMessage from a Parcel.
     */
    public static final Parcelable.Creator<MyMessage> CREATOR = new Parcelable.Creator<MyMessage>() {
        public MyMessage createFromParcel(Parcel source) {
            return new MyMessage(source);
        }

        // The new array holds only nulls until it is filled.
        public MyMessage[] newArray(int size) {
            return new MyMessage[size];
        }
    };

}
