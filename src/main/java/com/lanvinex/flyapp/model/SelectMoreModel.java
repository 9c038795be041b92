package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 多选列表的条目：id、名称、选中状态和选择顺序
 */
public class SelectMoreModel implements Parcelable {
    private int id; // 编号
    private String name; // 名称
    private int isSelect; // 1 表示选中
    private int sortNum; // 选择的顺序
    private int poistion; // 在列表中的位置

    public static final Parcelable.Creator<SelectMoreModel> CREATOR = new SelectMoreModelCreator();

    public SelectMoreModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    SelectMoreModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        isSelect = in.readInt();
        sortNum = in.readInt();
        poistion = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(isSelect);
        dest.writeInt(sortNum);
        dest.writeInt(poistion);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getPoistion() {
        return poistion;
    }

    public void setPoistion(int poistion) {
        this.poistion = poistion;
    }
}
