/*
 * Holds the display data for a circle: its id, name, picture and description, plus company id,
 * type, member count and topic count. It is Parcelable so it can be passed between Android
 * components. writeToParcel and the protected Parcel constructor must handle the eight fields in
 * the same order, and CREATOR calls that constructor.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的圈子
 * 
 */
public class GroupCircle implements Parcelable {
    /**
     * The int fields default to 0 and the String fields to null in an object made with the no-arg
     * constructor.
     */
    private int circleid; //圈子ID
    private String circlename; //圈子名称
    private String picture; //圈子头像
    private String strDescription;//描述
    private int companyid;
    private int type;
    private int members; //成员数
    private int topics; //话题数

    public int getCircleid() {
        return circleid;
    }

    public void setCircleid(int circleid) {
        this.circleid = circleid;
    }

    public String getCirclename() {
        return circlename;
    }

    public void setCirclename(String circlename) {
        this.circlename = circlename;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    public int getTopics() {
        return topics;
    }

    public void setTopics(int topics) {
        this.topics = topics;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is one int, then three strings, then four ints. The Parcel constructor must
        // read them in exactly this sequence.
        dest.writeInt(circleid);
        dest.writeString(circlename);
        dest.writeString(picture);
        dest.writeString(strDescription);
        dest.writeInt(companyid);
        dest.writeInt(type);
        dest.writeInt(members);
        dest.writeInt(topics);
    }

    public GroupCircle() {
    }

    /**
     * This constructor is protected, not private, so a subclass can reuse the same read order.
     */
    protected GroupCircle(Parcel in) {
        // Each read takes the next value in the stream, so changing one write also means changing
        // the matching read here.
        circleid = in.readInt();
        circlename = in.readString();
        picture = in.readString();
        strDescription = in.readString();
        companyid = in.readInt();
        type = in.readInt();
        members = in.readInt();
        topics = in.readInt();
    }

    /**
     * Android finds this object by the exact field name CREATOR when it rebuilds a GroupCircle.
     */
    public static final Creator<GroupCircle> CREATOR = new Creator<GroupCircle>() {
        public GroupCircle createFromParcel(Parcel source) {
            return new GroupCircle(source);
        }

        public GroupCircle[] newArray(int size) {
            return new GroupCircle[size];
        }
    };
}
