package com.lanvinex.flyapp.sql.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "54qj_category_edu_major".
 */
public class EduMajor implements Parcelable {

    private long id;
    private String name;
    private int parentid;
    private int isdeleted;
    private int sort;
    private int level;
    private long updatetime;

    public EduMajor() {
    }

    public EduMajor(long id, String name, int parentid, int isdeleted, int sort, int level, long updatetime) {
        this.id = id;
        this.name = name;
        this.parentid = parentid;
        this.isdeleted = isdeleted;
        this.sort = sort;
        this.level = level;
        this.updatetime = updatetime;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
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
        dest.writeInt(parentid);
        dest.writeInt(isdeleted);
        dest.writeInt(sort);
        dest.writeInt(level);
        dest.writeLong(updatetime);
    }

    public static final Parcelable.Creator<EduMajor> CREATOR = new EduMajorCreator();
}
