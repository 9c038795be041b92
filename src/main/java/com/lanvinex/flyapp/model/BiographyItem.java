/*
 * A Parcelable holder for one int and four strings with plain getters and setters, so it can be
 * written into a Parcel and rebuilt on the other side. writeToParcel and the private Parcel
 * constructor must visit the fields in the same order, the int first and then tag, address,
 * addressSubItem and descriptions. The platform rebuilds instances through CREATOR, which calls
 * that constructor.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BiographyItem implements Parcelable {
    private int classfy;
    private String tag;
    private String address;
    private String addressSubItem;
    private String descriptions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the constructor reads values back by position, so writing
        // them in any other order would put each string into the wrong field.
        dest.writeInt(classfy);
        dest.writeString(tag);
        dest.writeString(address);
        dest.writeString(addressSubItem);
        dest.writeString(descriptions);
    }

    public BiographyItem() {
    }

    /**
     * Reachable only through CREATOR; a null string written by writeString comes back as null
     * here.
     */
    private BiographyItem(Parcel in) {
        classfy = in.readInt();
        tag = in.readString();
        address = in.readString();
        addressSubItem = in.readString();
        descriptions = in.readString();
    }

    public static final Parcelable.Creator<BiographyItem> CREATOR = new Parcelable.Creator<BiographyItem>() {
        @Override
        public BiographyItem createFromParcel(Parcel source) {
            return new BiographyItem(source);
        }

        @Override
        public BiographyItem[] newArray(int size) {
            return new BiographyItem[size];
        }
    };

    public int getClassfy() {
        return classfy;
    }

    public void setClassfy(int classfy) {
        this.classfy = classfy;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressSubItem() {
        return addressSubItem;
    }

    public void setAddressSubItem(String addressSubItem) {
        this.addressSubItem = addressSubItem;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }
}
