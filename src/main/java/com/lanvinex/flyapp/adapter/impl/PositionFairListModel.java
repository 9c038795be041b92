/*
 * Parcelable data holder for one position fair list entry. It holds ids, a title, labels, an area
 * and address, a school, a type, topic ids, detail texts, several int date fields and status
 * flags. writeToParcel and the protected Parcel constructor must handle fields in exactly the same
 * order and with matching types, because a Parcel stores no field names. The no-argument
 * constructor leaves every field at its default so that setters can fill it.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanvinex.flyapp.model.StringModel;

import java.util.List;

public class PositionFairListModel implements Parcelable {

    /**
     * Written first to the parcel and read first from it.
     */
    private int nId;
    /**
     * Stored as companyId but exposed through getCompanyid and setCompanyid.
     */
    private int companyId;
    private String strTitle;

    public int getnApplyCount() {
        return nApplyCount;
    }

    public void setnApplyCount(int nApplyCount) {
        this.nApplyCount = nApplyCount;
    }

    public int getnApplyStatus() {
        return nApplyStatus;
    }

    public void setnApplyStatus(int nApplyStatus) {
        this.nApplyStatus = nApplyStatus;
    }

    public int getnCollectStatus() {
        return nCollectStatus;
    }

    public void setnCollectStatus(int nCollectStatus) {
        this.nCollectStatus = nCollectStatus;
    }

    /**
     * Labels are written as a typed list and read back with StringModel.CREATOR, so StringModel
     * has to be Parcelable with a matching creator.
     */
    private List<StringModel> arrLabel;
    private int nAreaid;
    private String strAddress;
    private String schoolname;

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public int getCompanyid() {
        return companyId;
    }

    public void setCompanyid(int companyid) {
        this.companyId = companyid;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public List<StringModel> getArrLabel() {
        return arrLabel;
    }

    public void setArrLabel(List<StringModel> arrLabel) {
        this.arrLabel = arrLabel;
    }

    public int getnAreaid() {
        return nAreaid;
    }

    public void setnAreaid(int nAreaid) {
        this.nAreaid = nAreaid;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public int getnSchoolid() {
        return nSchoolid;
    }

    public void setnSchoolid(int nSchoolid) {
        this.nSchoolid = nSchoolid;
    }

    public int getnType() {
        return nType;
    }

    public void setnType(int nType) {
        this.nType = nType;
    }

    public String getStrTopicids() {
        return strTopicids;
    }

    public void setStrTopicids(String strTopicids) {
        this.strTopicids = strTopicids;
    }

    public int getnIsnotapply() {
        return nIsnotapply;
    }

    public void setnIsnotapply(int nIsnotapply) {
        this.nIsnotapply = nIsnotapply;
    }

    /**
     * The accessor names use an underscore form, strCompany_detail, unlike the field
     * strCompanyDetail; the same holds for the position detail.
     */
    public String getStrCompany_detail() {
        return strCompanyDetail;
    }

    public void setStrCompany_detail(String strCompany_detail) {
        this.strCompanyDetail = strCompany_detail;
    }

    public String getStrPosition_detail() {
        return strPositionDetail;
    }

    public void setStrPosition_detail(String strPosition_detail) {
        this.strPositionDetail = strPosition_detail;
    }

    /**
     * The date fields are plain ints, and this class fixes no unit for them.
     */
    public int getnPubdate() {
        return nPubdate;
    }

    public void setnPubdate(int nPubdate) {
        this.nPubdate = nPubdate;
    }

    public int getnStartdate() {
        return nStartdate;
    }

    public void setnStartdate(int nStartdate) {
        this.nStartdate = nStartdate;
    }

    public int getnEnddate() {
        return nEnddate;
    }

    public void setnEnddate(int nEnddate) {
        this.nEnddate = nEnddate;
    }

    public int getnIsdeleted() {
        return nIsdeleted;
    }

    public void setnIsdeleted(int nIsdeleted) {
        this.nIsdeleted = nIsdeleted;
    }

    private int nSchoolid;
    private int nType;
    private String strTopicids;

    /**
     * Static accessor that returns the same CREATOR instance declared below.
     */
    public static Creator<PositionFairListModel> getCREATOR() {
        return CREATOR;
    }

    private int nIsnotapply;
    private String strCompanyDetail;
    private String strPositionDetail;
    private int nPubdate;
    private int nStartdate;
    private int nEnddate;
    private int nIsdeleted;
    private int nCollectStatus;
    private int nApplyStatus;
    private int nApplyCount;
    /**
     * nIsOver comes last in both parcel methods; any new field must be added at the same place in
     * both.
     */
    private int nIsOver;

    public PositionFairListModel() {

    }

    public int getnIsOver() {
        return nIsOver;
    }

    public void setnIsOver(int nIsOver) {
        this.nIsOver = nIsOver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(nId);
        parcel.writeInt(companyId);
        parcel.writeString(strTitle);
        // A null arrLabel is written as a null marker and read back as null.
        parcel.writeTypedList(arrLabel);
        parcel.writeInt(nAreaid);
        parcel.writeString(strAddress);
        parcel.writeString(schoolname);
        parcel.writeInt(nSchoolid);
        parcel.writeInt(nType);
        parcel.writeString(strTopicids);
        parcel.writeInt(nIsnotapply);
        parcel.writeString(strCompanyDetail);
        parcel.writeString(strPositionDetail);
        parcel.writeInt(nPubdate);
        parcel.writeInt(nStartdate);
        parcel.writeInt(nEnddate);
        parcel.writeInt(nIsdeleted);
        parcel.writeInt(nCollectStatus);
        parcel.writeInt(nApplyStatus);
        parcel.writeInt(nApplyCount);
        parcel.writeInt(nIsOver);
    }

    /**
     * The platform looks up this static field by name when unparcelling, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Parcelable.Creator<PositionFairListModel> CREATOR = new PositionFairListModelCreator();

    /**
     * Reads the fields in the same order they were written above; any mismatch in order or type
     * silently corrupts every field after it.
     */
    protected PositionFairListModel(Parcel parcel){
        nId = parcel.readInt();
        companyId = parcel.readInt();
        strTitle = parcel.readString();
        arrLabel = parcel.createTypedArrayList(StringModel.CREATOR);
        nAreaid = parcel.readInt();
        strAddress = parcel.readString();
        schoolname = parcel.readString();
        nSchoolid = parcel.readInt();
        nType = parcel.readInt();
        strTopicids = parcel.readString();
        nIsnotapply = parcel.readInt();
        strCompanyDetail = parcel.readString();
        strPositionDetail = parcel.readString();
        nPubdate = parcel.readInt();
        nStartdate = parcel.readInt();
        nEnddate = parcel.readInt();
        nIsdeleted = parcel.readInt();
        nCollectStatus = parcel.readInt();
        nApplyStatus = parcel.readInt();
        nApplyCount = parcel.readInt();
        nIsOver = parcel.readInt();
    }

}
