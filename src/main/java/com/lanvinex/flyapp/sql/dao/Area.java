package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "54qj_category_area".
 */
public class Area implements Parcelable {

    private long id;
    private String name;
    private int topid;
    private int parentid;
    private long updatetime;

    public Area() {
    }

    public Area(long id, String name, int topid, int parentid, long updatetime) {
        this.id = id;
        this.name = name;
        this.topid = topid;
        this.parentid = parentid;
        this.updatetime = updatetime;
    }

    Area(Parcel in) {
        id = in.readLong();
        name = in.readString();
        topid = in.readInt();
        parentid = in.readInt();
        updatetime = in.readLong();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTopid() {
        return topid;
    }

    public void setTopid(int topid) {
        this.topid = topid;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in column order; the reading side must follow the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(topid);
        dest.writeInt(parentid);
        dest.writeLong(updatetime);
    }

    public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
}
