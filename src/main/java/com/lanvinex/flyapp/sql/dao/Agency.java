/*
 * Holds one agency record of seven fields and lets Android pass it between components as a
 * Parcelable. The public constructors and setters fill the fields. writeToParcel flattens them
 * into a Parcel in a fixed order, and CREATOR rebuilds an instance through the package-private
 * Parcel constructor, which reads them back in that same order.
 */
package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "category_deu_agency_mobile_2014_6_4".
 */
public class Agency implements Parcelable {

    private long id;
    private String name;
    private int cityid;
    private String firstchar;
    private int tempid;
    private int weight;
    private long updatetime;

    /**
     * Leaves every numeric field at 0 and both strings null until setters are called.
     */
    public Agency() {
    }

    public Agency(long id, String name, int cityid, String firstchar, int tempid, int weight, long updatetime) {
        this.id = id;
        this.name = name;
        this.cityid = cityid;
        this.firstchar = firstchar;
        this.tempid = tempid;
        this.weight = weight;
        this.updatetime = updatetime;
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping two reads, or reading an int where
     * a long was written, shifts every later field and yields a corrupted object.
     */
    Agency(Parcel in) {
        id = in.readLong();
        name = in.readString();
        cityid = in.readInt();
        firstchar = in.readString();
        tempid = in.readInt();
        weight = in.readInt();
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

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public String getFirstchar() {
        return firstchar;
    }

    public void setFirstchar(String firstchar) {
        this.firstchar = firstchar;
    }

    public int getTempid() {
        return tempid;
    }

    public void setTempid(int tempid) {
        this.tempid = tempid;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Written in column order; the reading side must follow the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(cityid);
        dest.writeString(firstchar);
        dest.writeInt(tempid);
        dest.writeInt(weight);
        dest.writeLong(updatetime);
    }

    /**
     * The platform looks up a Parcelable's public static CREATOR field when unparceling, so the
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Agency> CREATOR = new Parcelable.Creator<Agency>() {
        @Override
        public Agency createFromParcel(Parcel source) {
            return new Agency(source);
        }

        @Override
        public Agency[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new Agency[size];
        }
    };
}
