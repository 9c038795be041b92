/*
 * Holds a company record as plain fields, 21 strings and 3 ints, with one getter and setter per
 * field, and can be flattened into and rebuilt from an Android Parcel so it can be put into an
 * Intent or Bundle. Data goes out through writeToParcel and comes back in through CREATOR, which
 * calls the protected Parcel constructor. The two must agree field by field on order and on int
 * versus string, since a Parcel stores no field names. Nothing is validated or converted on the
 * way: nulls stay null and unset ints stay 0.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Company implements Parcelable {

    /**
     * Every identifier, including the ones ending in id, is kept as a String exactly as set; this
     * class never parses or checks them.
     */
    private String companyid;
    private String companyname;
    private String logo;
    private String strongpoint;
    private String leagueid;
    private String areaid;
    private String address;
    private String phone;
    private String contact;
    private String email;
    private String website;
    private String strDescription;
    private String natureid;
    private String scaleid;
    private String tradeid;
    /**
     * regtime is also a plain String; no date parsing or formatting happens here.
     */
    private String regtime;
    private String members;
    private String topics;
    /**
     * An int rather than a boolean, so any value that is set passes through unchanged; it defaults
     * to 0.
     */
    private int bIsAttention;
    private String strTradename;
    private String strArealName;
    /**
     * Like bIsAttention, this and nRange are primitive ints, so a record that never had them set
     * reports 0 rather than an absent value.
     */
    private int nCollectStatus;
    private int nRange;
    /**
     * Stored and parcelled as a String rather than an int, so it may be null, and callers that
     * need a number must convert it themselves.
     */
    private String nPositionCount;

    /**
     * @return The companyid
     */
    public String getCompanyid() {
        // Like every getter here, returns the stored reference as is, which is null on a new
        // instance or when null was parcelled.
        return companyid;
    }

    /**
     * @param companyid The companyid
     */
    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    /**
     * @return The companyname
     */
    public String getCompanyname() {
        return companyname;
    }

    /**
     * @param companyname The companyname
     */
    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    /**
     * @return The logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     * @param logo The logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * @return The strongpoint
     */
    public String getStrongpoint() {
        return strongpoint;
    }

    /**
     * @param strongpoint The strongpoint
     */
    public void setStrongpoint(String strongpoint) {
        this.strongpoint = strongpoint;
    }

    /**
     * @return The leagueid
     */
    public String getLeagueid() {
        return leagueid;
    }

    /**
     * @param leagueid The leagueid
     */
    public void setLeagueid(String leagueid) {
        this.leagueid = leagueid;
    }

    /**
     * @return The areaid
     */
    public String getAreaid() {
        return areaid;
    }

    /**
     * @param areaid The areaid
     */
    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    /**
     * @return The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param address The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @param phone The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @return The contact
     */
    public String getContact() {
        return contact;
    }

    /**
     * @param contact The contact
     */
    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The website
     */
    public String getWebsite() {
        return website;
    }

    /**
     * @param website The website
     */
    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * @return The strDescription
     */
    public String getStrDescription() {
        return strDescription;
    }

    /**
     * @param strDescription The strDescription
     */
    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }

    /**
     * @return The natureid
     */
    public String getNatureid() {
        return natureid;
    }

    /**
     * @param natureid The natureid
     */
    public void setNatureid(String natureid) {
        this.natureid = natureid;
    }

    /**
     * @return The scaleid
     */
    public String getScaleid() {
        return scaleid;
    }

    /**
     * @param scaleid The scaleid
     */
    public void setScaleid(String scaleid) {
        this.scaleid = scaleid;
    }

    /**
     * @return The tradeid
     */
    public String getTradeid() {
        return tradeid;
    }

    /**
     * @param tradeid The tradeid
     */
    public void setTradeid(String tradeid) {
        this.tradeid = tradeid;
    }

    /**
     * @return The regtime
     */
    public String getRegtime() {
        return regtime;
    }

    /**
     * @param regtime The regtime
     */
    public void setRegtime(String regtime) {
        this.regtime = regtime;
    }

    /**
     * @return The members
     */
    public String getMembers() {
        return members;
    }

    /**
     * @param members The members
     */
    public void setMembers(String members) {
        this.members = members;
    }

    /**
     * @return The topics
     */
    public String getTopics() {
        return topics;
    }

    /**
     * @param topics The topics
     */
    public void setTopics(String topics) {
        this.topics = topics;
    }

    /**
     * @return The bIsAttention
     */
    public int getbIsAttention() {
        return bIsAttention;
    }

    /**
     * @param bIsAttention The bIsAttention
     */
    public void setbIsAttention(int bIsAttention) {
        // Accepts any int; the class keeps no rule about which values are meaningful.
        this.bIsAttention = bIsAttention;
    }

    /**
     * @return The strTradename
     */
    public String getStrTradename() {
        return strTradename;
    }

    /**
     * @param strTradename The strTradename
     */
    public void setStrTradename(String strTradename) {
        this.strTradename = strTradename;
    }

    /**
     * @return The strArealName
     */
    public String getStrArealName() {
        return strArealName;
    }

    /**
     * @param strArealName The strArealName
     */
    public void setStrArealName(String strArealName) {
        this.strArealName = strArealName;
    }

    /**
     * @return The nCollectStatus
     */
    public int getnCollectStatus() {
        return nCollectStatus;
    }

    /**
     * @param nCollectStatus The nCollectStatus
     */
    public void setnCollectStatus(int nCollectStatus) {
        this.nCollectStatus = nCollectStatus;
    }

    /**
     * @return The nRange
     */
    public int getnRange() {
        return nRange;
    }

    /**
     * @param nRange The nRange
     */
    public void setnRange(int nRange) {
        // Negative and zero values are stored too; nothing bounds nRange.
        this.nRange = nRange;
    }

    /**
     * @return The nPositionCount
     */
    public String getnPositionCount() {
        return nPositionCount;
    }

    /**
     * @param nPositionCount The nPositionCount
     */
    public void setnPositionCount(String nPositionCount) {
        this.nPositionCount = nPositionCount;
    }

    /**
     * 0 means the parcel holds no file descriptors, which fits because only strings and ints are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 24 fields in declaration order and ignores flags; the order of these calls is the
     * wire format that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyid);
        dest.writeString(this.companyname);
        dest.writeString(this.logo);
        dest.writeString(this.strongpoint);
        dest.writeString(this.leagueid);
        dest.writeString(this.areaid);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeString(this.contact);
        dest.writeString(this.email);
        dest.writeString(this.website);
        dest.writeString(this.strDescription);
        dest.writeString(this.natureid);
        dest.writeString(this.scaleid);
        dest.writeString(this.tradeid);
        dest.writeString(this.regtime);
        dest.writeString(this.members);
        dest.writeString(this.topics);
        // The three ints sit at positions 19, 22 and 23 of the 24 values, so the reader must call
        // readInt at exactly those positions or every later field is read from the wrong slot.
        dest.writeInt(this.bIsAttention);
        dest.writeString(this.strTradename);
        dest.writeString(this.strArealName);
        dest.writeInt(this.nCollectStatus);
        dest.writeInt(this.nRange);
        dest.writeString(this.nPositionCount);
    }

    /**
     * Leaves all strings null and all ints 0, and those defaults are what writeToParcel sends for
     * fields that were never set.
     */
    public Company() {
    }

    /**
     * Consumes values in the same sequence that writeToParcel produced them, so adding, removing
     * or reordering a field on only one side shifts every value after it. It is protected, so a
     * subclass can call it from its own Parcel constructor.
     */
    protected Company(Parcel in) {
        this.companyid = in.readString();
        this.companyname = in.readString();
        this.logo = in.readString();
        this.strongpoint = in.readString();
        this.leagueid = in.readString();
        this.areaid = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.contact = in.readString();
        this.email = in.readString();
        this.website = in.readString();
        this.strDescription = in.readString();
        this.natureid = in.readString();
        this.scaleid = in.readString();
        this.tradeid = in.readString();
        this.regtime = in.readString();
        this.members = in.readString();
        this.topics = in.readString();
        // readInt here pairs with the writeInt for bIsAttention; reading a String at this slot
        // would misalign the rest of the stream.
        this.bIsAttention = in.readInt();
        this.strTradename = in.readString();
        this.strArealName = in.readString();
        this.nCollectStatus = in.readInt();
        this.nRange = in.readInt();
        this.nPositionCount = in.readString();
    }

    /**
     * The platform finds this public static field by its name CREATOR when it rebuilds a Company,
     * so its name and its public static modifiers must stay.
     */
    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads every field starting at the
            // source's current position.
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            // Only allocates the array; each slot starts out null and is filled in by the caller.
            return new Company[size];
        }
    };
}
