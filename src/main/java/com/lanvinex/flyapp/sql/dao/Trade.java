/*
 * Holds one row of the trade category table as a mutable bean and flattens it into an Android
 * Parcel so it can pass between components, with rebuilding left to the CREATOR instance.
 */
package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "54qj_category_trade".
 */
public class Trade implements Parcelable {

    private long id;
    private String name;
    private int parentid;
    private int isdeleted;
    private int sort;
    private long addtime;
    private long updatetime;
    private int level;

    public Trade() {
    }

    /**
     * The parameters follow the same field order that writeToParcel uses.
     */
    public Trade(long id, String name, int parentid, int isdeleted, int sort, long addtime, long updatetime, int level) {
        this.id = id;
        this.name = name;
        this.parentid = parentid;
        this.isdeleted = isdeleted;
        this.sort = sort;
        this.addtime = addtime;
        this.updatetime = updatetime;
        this.level = level;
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

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the flattened form carries no file descriptors or other special
        // objects.
        return 0;
    }

    /**
     * Written in column order; the reading side must follow the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written by position, with no names, so adding or moving a write without the
        // same change on the reading side shifts every later value; for example, parentid would
        // then be read from the slot holding isdeleted.
        dest.writeLong(id);
        // Parcel.writeString accepts a null name, so an unnamed row still flattens.
        dest.writeString(name);
        dest.writeInt(parentid);
        dest.writeInt(isdeleted);
        dest.writeInt(sort);
        dest.writeLong(addtime);
        dest.writeLong(updatetime);
        dest.writeInt(level);
    }

    /**
     * Android finds this field by the exact name CREATOR when unflattening, so it must stay public
     * and static.
     */
    public static final Parcelable.Creator<Trade> CREATOR = new TradeCreator();
}
