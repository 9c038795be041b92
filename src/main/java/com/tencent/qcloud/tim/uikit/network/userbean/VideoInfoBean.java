/*
 * Holds a video record under an envelope of code, message and one DataBean, plus a UserVideoResume
 * that carries three status ints. Playability flows from DataBean.canPlay to
 * UserVideoResume.canPlay, while isVideoError looks only at video_share_link. DataBean implements
 * Android's Parcelable: writeToParcel writes it into a Parcel, and CREATOR rebuilds it through the
 * Parcel constructor. The write and read sequences must list the same fields in the same order.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class VideoInfoBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String unique;
        private String qiniu_id;
        private UserVideoResume user_video_resume;
        private String cover_link;
        private String create_time;
        private String video_share_link;
        private int height;
        private int width;
        private String user_name;
        private int userid;
        private int id;
        private String video_name;

        /**
         * False when user_video_resume is null, so a record without that object never counts as
         * playable; otherwise the nested status rules decide.
         */
        public boolean canPlay() {
            return user_video_resume != null && user_video_resume.canPlay();
        }

        public String getUnique() {
            return unique;
        }

        public String getQiniu_id() {
            return qiniu_id;
        }

        public UserVideoResume getUser_video_resume() {
            return user_video_resume;
        }

        public String getCover_link() {
            return cover_link;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public int getUserid() {
            return userid;
        }

        public int getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getVideo_share_link() {
            return video_share_link;
        }

        public String getVideo_name() {
            return video_name;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so an unset link also
         * counts as an error.
         */
        public boolean isVideoError() {
            return TextUtils.isEmpty(video_share_link);
        }

        public void setUnique(String unique) {
            this.unique = unique;
        }

        public void setQiniu_id(String qiniu_id) {
            this.qiniu_id = qiniu_id;
        }

        public void setUser_video_resume(UserVideoResume user_video_resume) {
            this.user_video_resume = user_video_resume;
        }

        public void setCover_link(String cover_link) {
            this.cover_link = cover_link;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setVideo_share_link(String video_share_link) {
            this.video_share_link = video_share_link;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        /**
         * Returning 0 declares that the Parcel contents carry no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes twelve fields in a fixed sequence: id, userid, user_name, cover_link, width,
         * height, video_name, qiniu_id, create_time, video_share_link, unique, user_video_resume. The Parcel
         * constructor reads them back in exactly that sequence. Reordering only one side would put
         * values into the wrong fields or read ints as strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.userid);
            dest.writeString(this.user_name);
            dest.writeString(this.cover_link);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeString(this.video_name);
            dest.writeString(this.qiniu_id);
            dest.writeString(this.create_time);
            dest.writeString(this.video_share_link);
            dest.writeString(this.unique);
            dest.writeSerializable(this.user_video_resume);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument one, so this keeps
         * plain construction available.
         */
        public DataBean() {
        }

        /**
         * Reads the values in the same sequence writeToParcel wrote them. A field added to one
         * method must be added at the same position in the other.
         */
        public DataBean(Parcel in) {
            this.id = in.readInt();
            this.userid = in.readInt();
            this.user_name = in.readString();
            this.cover_link = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.video_name = in.readString();
            this.qiniu_id = in.readString();
            this.create_time = in.readString();
            this.video_share_link = in.readString();
            this.unique = in.readString();
            this.user_video_resume = (UserVideoResume) in.readSerializable();
        }

        /**
         * Android looks up this static field named CREATOR to rebuild DataBean objects from a
         * Parcel. newArray supplies typed arrays of the requested size.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * Implements Serializable rather than Parcelable; its three status ints are 0 until set.
     */
    public static class UserVideoResume implements Serializable {

        private int smart_status;
        private int status;
        private int cover_status;

        /**
         * status 1 alone makes the video playable; otherwise smart_status must be 1 and status
         * must not be 2. For example, status 0 with smart_status 1 gives true, status 2 with
         * smart_status 1 gives false, and status 0 with smart_status 0 gives false. cover_status
         * is not consulted.
         */
        public boolean canPlay() {
            return status == 1 || (smart_status == 1 && status != 2);
        }

        public int getSmart_status() {
            return smart_status;
        }

        public int getStatus() {
            return status;
        }

        public int getCover_status() {
            return cover_status;
        }

        public void setSmart_status(int smart_status) {
            this.smart_status = smart_status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCover_status(int cover_status) {
            this.cover_status = cover_status;
        }
    }
}
