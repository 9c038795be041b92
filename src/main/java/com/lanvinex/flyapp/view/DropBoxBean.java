/*
 * Parcelable id and name pair used as one entry of the drop-down lists, written to a Parcel as an
 * int followed by a string.
 */
package com.lanvinex.flyapp.view;

import android.os.Parcel;
import android.os.Parcelable;

public class DropBoxBean implements Parcelable {
    private int id;
    private String itemName;
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public String getItemName() {
        return itemName;
    }
    
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    
    public DropBoxBean(){
        
    }
    
    /**
     * Must read fields in the same order writeToParcel writes them, id before itemName, or the
     * values shift.
     */
    protected DropBoxBean(Parcel in) {
        id = in.readInt();
        itemName = in.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(itemName);
    }
    
    /**
     * Parcelable requires this public static CREATOR to rebuild instances from a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DropBoxBean> CREATOR = new DropBoxBeanCreator();
    
    
}
