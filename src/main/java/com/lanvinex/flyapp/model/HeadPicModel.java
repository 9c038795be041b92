package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 头像条目：type 0 是人，其他是公司
 */
public class HeadPicModel implements Parcelable {
    private int id; // 编号
    private int type; // 0 人，其他 公司
    private String name; // 名称
    private String picUrl; // 头像地址

    public static final Parcelable.Creator<HeadPicModel> CREATOR = new HeadPicModelCreator();

    public HeadPicModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    HeadPicModel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        name = in.readString();
        picUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(picUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
