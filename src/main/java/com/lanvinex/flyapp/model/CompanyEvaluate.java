/*
 * Holds one evaluation of a company: user and company ids, author name and picture, good and
 * not-good texts, a creation time, comment and like counts, a like flag, and lists of liking users
 * and replies. writeToParcel and the public Parcel constructor share one fixed sequence of ten
 * strings, one int and then two lists. A field added to either side must go at the same place in
 * both, or every later value shifts.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CompanyEvaluate implements Parcelable {
    private String id;
    private String userId;
    private String companyId;
    private String good;
    private String noGood;
    private String createTime;
    private String userName;
    private String userPic;
    /**
     * Both counts are kept as strings, so any arithmetic on them needs parsing first.
     */
    private String commentCount;
    private String likeCount;
    /**
     * Held as an int rather than a boolean, and parcelled with writeInt and readInt.
     */
    private int isLike;
    /**
     * Both lists are written with writeList and restored with their element class's loader, so the
     * element types here must match those loaders.
     */
    private List<Data> likeUserList;
    private List<EvaluateComment> replyData;

    public CompanyEvaluate() {
    }

    /**
     * Reads exactly in writeToParcel's order. Both lists are created fresh before readList fills
     * them, so they are non-null after unparceling.
     */
    public CompanyEvaluate(Parcel src) {
        this.id = src.readString();
        this.userId = src.readString();
        this.companyId = src.readString();
        this.good = src.readString();
        this.noGood = src.readString();
        this.createTime = src.readString();
        this.userName = src.readString();
        this.userPic = src.readString();
        this.commentCount = src.readString();
        this.likeCount = src.readString();
        this.isLike = src.readInt();
        this.likeUserList = new ArrayList<Data>();
        // Data's class loader lets readList resolve the stored element classes; replies use
        // EvaluateComment's loader in the same way.
        src.readList(likeUserList, Data.class.getClassLoader());
        this.replyData = new ArrayList<EvaluateComment>();
        src.readList(replyData, EvaluateComment.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userId;
    }

    public void setUserid(String userId) {
        this.userId = userId;
    }

    public String getCompanyid() {
        return companyId;
    }

    public void setCompanyid(String companyId) {
        this.companyId = companyId;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getNogood() {
        return noGood;
    }

    public void setNogood(String noGood) {
        this.noGood = noGood;
    }

    public String getCreatetime() {
        return createTime;
    }

    public void setCreatetime(String createTime) {
        this.createTime = createTime;
    }

    public String getUsername() {
        return userName;
    }

    public void setUsername(String userName) {
        this.userName = userName;
    }

    public String getUserpic() {
        return userPic;
    }

    public void setUserpic(String userPic) {
        this.userPic = userPic;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public List<Data> getLikeUserList() {
        return likeUserList;
    }

    public void setLikeUserList(List<Data> likeUserList) {
        this.likeUserList = likeUserList;
    }

    public List<EvaluateComment> getReplyData() {
        return replyData;
    }

    public void setReplyData(List<EvaluateComment> replyData) {
        this.replyData = replyData;
    }

    /**
     * Declared with the raw Creator type, so code using this field directly gets Object back from
     * createFromParcel and must cast.
     */
    public static final Creator CREATOR = new CompanyEvaluateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(companyId);
        dest.writeString(good);
        dest.writeString(noGood);
        dest.writeString(createTime);
        dest.writeString(userName);
        dest.writeString(userPic);
        dest.writeString(commentCount);
        dest.writeString(likeCount);
        dest.writeInt(isLike);
        // The two lists go last, after the int, likers before replies, matching the constructor.
        dest.writeList(likeUserList);
        dest.writeList(replyData);

    }

}
