/*
 * Gathers several lists and one resume object into a single Parcelable, so they can travel
 * together between Android components. writeToParcel writes five typed lists and one nested
 * Parcelable in a fixed order. The private constructor reads them back in that order, using each
 * element type's own CREATOR, and CREATOR calls that constructor.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能汇集实体类
 */
public class GrowData implements Parcelable {

    /**
     * Each list element type must expose a static CREATOR, because the Parcel constructor uses it
     * to rebuild the elements.
     */
    private List<TradeModel> myTrade; //我的发布
    private List<MyCompany> myCompany; //我的圈子
    private MyResume myResume;//我的简历
    private List<Talent> niuMan;//牛人推荐
    private List<Book> niuBook; //必读好书
    private List<MyJob> myJob; //我的申请

    public List<TradeModel> getMyTrade() {
        return myTrade;
    }

    public void setMyTrade(List<TradeModel> myTrade) {
        this.myTrade = myTrade;
    }

    public List<MyCompany> getMyCompany() {
        return myCompany;
    }

    public void setMyCompany(List<MyCompany> myCompany) {
        this.myCompany = myCompany;
    }

    public MyResume getMyResume() {
        return myResume;
    }

    public void setMyResume(MyResume myResume) {
        this.myResume = myResume;
    }

    public List<Talent> getNiuMan() {
        return niuMan;
    }

    public void setNiuMan(List<Talent> niuMan) {
        this.niuMan = niuMan;
    }

    public List<Book> getNiuBook() {
        return niuBook;
    }

    public void setNiuBook(List<Book> niuBook) {
        this.niuBook = niuBook;
    }

    public List<MyJob> getMyJob() {
        return myJob;
    }

    public void setMyJob(List<MyJob> myJob) {
        this.myJob = myJob;
    }

    public static Creator<GrowData> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {// 1.接口内容描述，默认返回0即可
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {// 2.写入接口函数parcelable
        // This write order is the order the constructor reads in: trade list, company list,
        // resume, talent list, book list, job list.
        dest.writeTypedList(myTrade);
        dest.writeTypedList(myCompany);
        // writeParcelable records the object's class name before its contents. With flags set to
        // 0, a null resume is written as a null marker.
        dest.writeParcelable(myResume , 0);
        dest.writeTypedList(niuMan);
        dest.writeTypedList(niuBook);
        dest.writeTypedList(myJob);
    }

    public GrowData() {
    }

    /**
     * After a round trip, a null list comes back as an empty list, but a null resume comes back as
     * null.
     */
    private GrowData(Parcel in) {
        myTrade = new ArrayList<TradeModel>();
        in.readTypedList(myTrade, TradeModel.CREATOR);
        myCompany = new ArrayList<MyCompany>();
        in.readTypedList(myCompany, MyCompany.CREATOR);
        // The class loader is used to find the class named in the stream. If it cannot find that
        // class, the read fails.
        myResume = in.readParcelable(MyResume.class.getClassLoader());
        niuMan = new ArrayList<Talent>();
        in.readTypedList(niuMan, Talent.CREATOR);
        niuBook = new ArrayList<Book>();
        in.readTypedList(niuBook, Book.CREATOR);
        myJob = new ArrayList<MyJob>();
        in.readTypedList(myJob, MyJob.CREATOR);
    }

    public static final Creator<GrowData> CREATOR = new Creator<GrowData>() {

        @Override
        public GrowData createFromParcel(Parcel source) {// 4.重写Creator
            return new GrowData(source);
        }

        @Override
        public GrowData[] newArray(int size) {
            return new GrowData[size];
        }
    };

}
