/*
 * Holds one job posting as a mutable bean: company, location, salary, education and trade IDs,
 * text details, and per-user flags such as sent, collected and liked. It can cross Android
 * component boundaries as a Parcelable. writeToParcel and the Parcel constructor form a pair: a
 * Parcel stores no field names, so each value is recovered only by its position and type. Both
 * methods must list the same fields in the same order with matching read and write calls. The
 * strongpoint list is the only nested structure, carried as a typed list of StringModel.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Job implements Parcelable {
	
	private int nPositionID;//职位ID
	private String strPositionName;// 职位名称 
	private int nRange;//职位范围
	private String companyname;// 公司名称
	private String strCompanyPhoto;// 公司头像
	private int companyid;//公司ID
	private int nTime;//发布时间
	private int nType;//类型
	/**
	 * The list is parceled element by element through StringModel's own Parcelable code, so every
	 * element must be a StringModel.
	 */
	private List<StringModel> arrStrongpointList;//优势列表
	private String strTradename;//行业名称
	private String strAreaName;//地点
	private String strAddress;//地址
	/**
	 * Despite the n prefix this is a String, and both parcel methods treat it with writeString and
	 * readString, so changing its type means changing both calls.
	 */
	private String nPeopleneed;////招聘人数
	/**
	 * These numeric bounds sit beside the display text strSalary; each is set and parceled on its
	 * own, and the class never derives one from another.
	 */
	private int minsalary;
	private int maxsalary;
	private String strSalary;// 薪水
	private String strEducaTionName;//学历
	private String strDetail;// 职位描述
	private String strDemand;// 其他详情
	private String strClass;//职位类型
	private String strOtherRequire;//其他需求
	private int nSendStatus;//投递过
	private int nCollectStatus;//收藏过
	private int nUserGoodStatus;//赞过
	private int nGoodCount;//赞的总数
	private String strHint;//提示
	private int nSalaryID;//薪水ID
	private int nAreaID;//地点ID
	private int nIsShake;//是否热聘
	private int nEducationID;//学历ID
	private int nTradeID;//行业ID
	private int nApplyStatus;
	private int protocolstatus;
	private int checked; 
	private String url;
	private int status;
	private int isread;
	
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getIsread() {
		return isread;
	}
	public void setIsread(int isread) {
		this.isread = isread;
	}
	public String getStrClass() {
		return strClass;
	}
	public void setStrClass(String strClass) {
		this.strClass = strClass;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getProtocolstatus() {
		return protocolstatus;
	}
	public void setProtocolstatus(int protocolstatus) {
		this.protocolstatus = protocolstatus;
	}
	public int getChecked() {
		return checked;
	}
	public void setChecked(int checked) {
		this.checked = checked;
	}
	public String getStrAddress() {
		return strAddress;
	}
	public void setStrAddress(String strAddress) {
		this.strAddress = strAddress;
	}
	public int getnApplyStatus() {
		return nApplyStatus;
	}
	public void setnApplyStatus(int nApplyStatus) {
		this.nApplyStatus = nApplyStatus;
	}
	public int getnAreaID() {
		return nAreaID;
	}
	public void setnAreaID(int nAreaID) {
		this.nAreaID = nAreaID;
	}
	public int getnEducationID() {
		return nEducationID;
	}
	public void setnEducationID(int nEducationID) {
		this.nEducationID = nEducationID;
	}
	public int getnSalaryID() {
		return nSalaryID;
	}
	public void setnSalaryID(int nSalaryID) {
		this.nSalaryID = nSalaryID;
	}
	public int getnTradeID() {
		return nTradeID;
	}
	public void setnTradeID(int nTradeID) {
		this.nTradeID = nTradeID;
	}
	public int getMaxsalary() {
		return maxsalary;
	}
	public void setMaxsalary(int maxsalary) {
		this.maxsalary = maxsalary;
	}
	public int getMinsalary() {
		return minsalary;
	}
	public void setMinsalary(int minsalary) {
		this.minsalary = minsalary;
	}
	public int getnGoodCount() {
		return nGoodCount;
	}
	public void setnGoodCount(int nGoodCount) {
		this.nGoodCount = nGoodCount;
	}
	public String getnPeopleneed() {
		return nPeopleneed;
	}
	public void setnPeopleneed(String nPeopleneed) {
		this.nPeopleneed = nPeopleneed;
	}
	public int getnPositionID() {
		return nPositionID;
	}
	public void setnPositionID(int nPositionID) {
		this.nPositionID = nPositionID;
	}
	public int getnCollectStatus() {
		return nCollectStatus;
	}
	public void setnCollectStatus(int nCollectStatus) {
		this.nCollectStatus = nCollectStatus;
	}
	
	public int getnSendStatus() {
		return nSendStatus;
	}
	public void setnSendStatus(int nSendStatus) {
		this.nSendStatus = nSendStatus;
	}
	public int getnTime() {
		return nTime;
	}
	public void setnTime(int nTime) {
		this.nTime = nTime;
	}
	public int getnType() {
		return nType;
	}
	public void setnType(int nType) {
		this.nType = nType;
	}
	public int getnUserGoodStatus() {
		return nUserGoodStatus;
	}
	public void setnUserGoodStatus(int nUserGoodStatus) {
		this.nUserGoodStatus = nUserGoodStatus;
	}
	public String getStrAreaName() {
		return strAreaName;
	}
	public void setStrAreaName(String strAreaName) {
		this.strAreaName = strAreaName;
	}
	public String getStrCompanyPhoto() {
		return strCompanyPhoto;
	}
	public void setStrCompanyPhoto(String strCompanyPhoto) {
		this.strCompanyPhoto = strCompanyPhoto;
	}
	public String getStrDemand() {
		return strDemand;
	}
	public void setStrDemand(String strDemand) {
		this.strDemand = strDemand;
	}
	public String getStrDetail() {
		return strDetail;
	}
	public void setStrDetail(String strDetail) {
		this.strDetail = strDetail;
	}
	public String getStrEducaTionName() {
		return strEducaTionName;
	}
	public void setStrEducaTionName(String strEducaTionName) {
		this.strEducaTionName = strEducaTionName;
	}
	public String getStrHint() {
		return strHint;
	}
	public void setStrHint(String strHint) {
		this.strHint = strHint;
	}
	public String getStrOtherRequire() {
		return strOtherRequire;
	}
	public void setStrOtherRequire(String strOtherRequire) {
		this.strOtherRequire = strOtherRequire;
	}
	public String getStrSalary() {
		return strSalary;
	}
	public void setStrSalary(String strSalary) {
		this.strSalary = strSalary;
	}
	public String getStrTradename() {
		return strTradename;
	}
	public void setStrTradename(String strTradename) {
		this.strTradename = strTradename;
	}
	public String getCompanyname() {
		return companyname;
	}
	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}
	public int getCompanyid() {
		return companyid;
	}
	public void setCompanyid(int companyid) {
		this.companyid = companyid;
	}
	/**
	 * Returns the stored list itself, so adding to or removing from the result changes this Job.
	 */
	public List<StringModel> getArrStrongpointList() {
		return arrStrongpointList;
	}
	/**
	 * Stores the caller's list reference as given; later changes the caller makes to that list
	 * show up here.
	 */
	public void setArrStrongpointList(List<StringModel> arrStrongpointList) {
		this.arrStrongpointList = arrStrongpointList;
	}
	public int getnRange() {
		return nRange;
	}
	public void setnRange(int nRange) {
		this.nRange = nRange;
	}
	public String getStrPositionName() {
		return strPositionName;
	}
	public void setStrPositionName(String strPositionName) {
		this.strPositionName = strPositionName;
	}
	/**
	 * Leaves every int at 0 and every reference at null until setters fill them.
	 */
	public Job(){}
	public int getnIsShake() {
		return nIsShake;
	}
	public void setnIsShake(int nIsShake) {
		this.nIsShake = nIsShake;
	}
	@Override
	public int describeContents() {
		// Zero declares that no file descriptors are among the flattened values.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is the wire format: ints and strings here must match the Job(Parcel) reads
		// one for one. Any new field has to go in at the same position in both methods, or every
		// later value is read into the wrong field.
		dest.writeInt(nPositionID);
		dest.writeString(strPositionName);
		dest.writeInt(nRange);
		dest.writeString(companyname);
		dest.writeString(strCompanyPhoto);
		dest.writeInt(companyid);
		dest.writeInt(nTime);
		dest.writeInt(nType);
		// writeTypedList records the size and then each element's own writeToParcel output, which
		// readTypedList below reverses.
		dest.writeTypedList(arrStrongpointList);
		dest.writeString(strTradename);
		dest.writeString(strAreaName);
		dest.writeString(strAddress);
		dest.writeString(nPeopleneed);
		dest.writeInt(minsalary);
		dest.writeInt(maxsalary);
		dest.writeString(strSalary);
		dest.writeString(strEducaTionName);
		dest.writeString(strDetail);
		dest.writeString(strDemand);
		dest.writeString(strClass);
		dest.writeString(strOtherRequire);
		dest.writeInt(nSendStatus);
		dest.writeInt(nCollectStatus);
		dest.writeInt(nUserGoodStatus);
		dest.writeInt(nGoodCount);
		dest.writeString(strHint);
		dest.writeInt(nSalaryID);
		dest.writeInt(nAreaID);
		dest.writeInt(nIsShake);
		dest.writeInt(nEducationID);
		dest.writeInt(nTradeID);
		dest.writeInt(nApplyStatus);
		dest.writeInt(protocolstatus);
		dest.writeInt(checked);
		dest.writeString(url);
	}
    /**
     * Package-private so code in this package can rebuild a Job. It reads values strictly in the
     * order writeToParcel wrote them; for example nRange is the third value because it was the
     * third written.
     */
    Job(Parcel in){
    	nPositionID = in.readInt();
    	strPositionName = in.readString();
    	nRange = in.readInt();
    	companyname = in.readString();
    	strCompanyPhoto = in.readString();
    	companyid = in.readInt();
    	nTime = in.readInt();
    	nType = in.readInt();
    	// readTypedList fills a list it is given rather than returning one, so a fresh ArrayList
    	// must exist before the call.
    	arrStrongpointList = new ArrayList<StringModel>();
    	in.readTypedList(arrStrongpointList, StringModel.CREATOR);
    	strTradename = in.readString();
    	strAreaName = in.readString();
    	strAddress = in.readString();
    	nPeopleneed = in.readString();
    	minsalary = in.readInt();
    	maxsalary = in.readInt();
    	strSalary = in.readString();
    	strEducaTionName = in.readString();
    	strDetail = in.readString();
    	strDemand = in.readString();
    	strClass = in.readString();
    	strOtherRequire = in.readString();
    	nSendStatus = in.readInt();
    	nCollectStatus = in.readInt();
    	nUserGoodStatus = in.readInt();
    	nGoodCount = in.readInt();
    	strHint = in.readString();
    	nSalaryID = in.readInt();
    	nAreaID = in.readInt();
    	nIsShake = in.readInt();
    	nEducationID = in.readInt();
    	nTradeID = in.readInt();
    	nApplyStatus = in.readInt();
    	protocolstatus = in.readInt();
    	checked = in.readInt();
    	url = in.readString();
    }
    /**
     * Android looks up this static CREATOR field to rebuild Job objects from a Parcel.
     */
    public static final Creator<Job> CREATOR = new JobCreator();
}
