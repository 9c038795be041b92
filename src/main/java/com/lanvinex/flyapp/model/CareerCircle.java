package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 职业圈的入口：类型、名称和图片地址
 */
public class CareerCircle implements Parcelable {
    private int type; // 类型
    private String name; // 名称
    private String imageUrl; // 图片地址

    public static final Parcelable.Creator<CareerCircle> CREATOR = new CareerCircleCreator();

    public CareerCircle() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    CareerCircle(Parcel in) {
        type = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
