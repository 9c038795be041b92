package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分类下的一个子分类：名称和 id（count）
 */
public class SimpleItem extends Classify implements Parcelable {
    private String name; // 名称
    private int count; // 子分类 id

    public static final Parcelable.Creator<SimpleItem> CREATOR = new SimpleItemCreator();

    public SimpleItem() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    SimpleItem(Parcel in) {
        name = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String getClassifyName() {
        return name;
    }

    @Override
    public int getId() {
        return count;
    }
}
