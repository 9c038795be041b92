package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "mobile_sn".
 */
public class Mobilesn implements Parcelable {

    private long id;
    private String name;
    private String sn;
    private long updatetime;

    public Mobilesn() {
    }

    public Mobilesn(long id, String name, String sn, long updatetime) {
        this.id = id;
        this.name = name;
        this.sn = sn;
        this.updatetime = updatetime;
    }

    Mobilesn(Parcel in) {
        id = in.readLong();
        name = in.readString();
        sn = in.readString();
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

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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
        dest.writeString(sn);
        dest.writeLong(updatetime);
    }

    public static final Parcelable.Creator<Mobilesn> CREATOR = new MobilesnCreator();
}
