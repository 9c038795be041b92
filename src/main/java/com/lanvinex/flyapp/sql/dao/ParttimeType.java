package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "qj_parttime_type".
 */
public class ParttimeType implements Parcelable {

    private long id;
    private String name;
    private long updatetime;

    public ParttimeType() {
    }

    public ParttimeType(long id, String name, long updatetime) {
        this.id = id;
        this.name = name;
        this.updatetime = updatetime;
    }

    ParttimeType(Parcel in) {
        id = in.readLong();
        name = in.readString();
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
        dest.writeLong(updatetime);
    }

    public static final Parcelable.Creator<ParttimeType> CREATOR = new ParttimeTypeCreator();
}
