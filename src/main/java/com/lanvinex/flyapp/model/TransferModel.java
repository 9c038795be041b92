/*
 * Parcelable wrapper that carries a list of SelectMoreModel items as one object, writing the whole
 * list with writeTypedList and rebuilding it through SelectMoreModel.CREATOR; the no-arg
 * constructor leaves the list null.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TransferModel implements Parcelable {

    private List<SelectMoreModel> selectMoreModelList;

    public List<SelectMoreModel> getSelectMoreModelList() {
        return selectMoreModelList;
    }

    public void setSelectMoreModelList(List<SelectMoreModel> selectMoreModelList) {
        this.selectMoreModelList = selectMoreModelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(this.selectMoreModelList);
    }

    public TransferModel() {
    }

    protected TransferModel(Parcel in) {
        this.selectMoreModelList = new ArrayList<SelectMoreModel>();
        // createTypedArrayList returns a fresh list, or null when a null list was written, so a
        // null source list stays null on the receiving side.
        this.selectMoreModelList = in.createTypedArrayList(SelectMoreModel.CREATOR);
    }

    public static final Parcelable.Creator<TransferModel> CREATOR = new TransferModelCreator();
}
