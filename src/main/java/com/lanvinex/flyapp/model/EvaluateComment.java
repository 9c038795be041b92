package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 企业点评的回复
 */
public class EvaluateComment implements Parcelable {
    private String userid; // 回复人id
    private String username; // 回复人昵称
    private String photo; // 回复人头像
    private String replay; // 回复内容
    private String parentid; // 被回复人id，"0" 表示直接评论
    private String parentuser; // 被回复人昵称
    private String createtime; // 回复时间（秒）

    public static final Parcelable.Creator<EvaluateComment> CREATOR = new EvaluateCommentCreator();

    public EvaluateComment() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    EvaluateComment(Parcel in) {
        userid = in.readString();
        username = in.readString();
        photo = in.readString();
        replay = in.readString();
        parentid = in.readString();
        parentuser = in.readString();
        createtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(username);
        dest.writeString(photo);
        dest.writeString(replay);
        dest.writeString(parentid);
        dest.writeString(parentuser);
        dest.writeString(createtime);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getReplay() {
        return replay;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getParentuser() {
        return parentuser;
    }

    public void setParentuser(String parentuser) {
        this.parentuser = parentuser;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
