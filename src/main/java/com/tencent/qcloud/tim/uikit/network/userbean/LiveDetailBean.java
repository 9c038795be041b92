/*
 * Holds a reply with a numeric code, a message and one DataBean. DataBean describes a single entry
 * through flat fields plus two nested types: a StreamInfoBean holding three pull addresses and a
 * list of RoleBean entries. No method computes anything; each getter hands back its field as
 * stored and each setter overwrites it, and the public fields let callers skip both. Reading flows
 * from the reply to getData, then to getStream_info or getRole. Each of these links can be null
 * when it was never set, so each step needs its own null check.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

import java.util.List;

/**
 * code and message sit beside data rather than inside it, so a caller can still read the code and
 * message when data is null.
 */
public class LiveDetailBean {

    public int code;
    public DataBean data;
    public String message;

    /**
     * Returns 0 when no code was ever set, since int fields start at 0.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Replaces the whole DataBean; passing null makes getData return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Flat record of one entry. Times such as apply_start_time, live_start_time and create_time
     * are kept as String, so no parsing or time zone handling happens here, and comparing them as
     * dates needs them parsed first.
     */
    public static class DataBean {

        public String apply_end_time;
        public String apply_start_time;
        public String association_qr;
        public String background_url;
        public String category_id;
        public String contact;
        public String contact_phone;
        public String cover;
        public String cover_video;
        public String cover_video_mp4;
        public String create_time;
        public String description;
        /**
         * Flags and counters such as full_screen, give, is_deleted, is_subscribe and
         * publish_status are int, so an unset field reads 0, the same as an explicit 0.
         */
        public int full_screen;
        public int give;
        public String group_id;
        public int id;
        public int is_deleted;
        public int is_subscribe;
        public String live_end_time;
        public String live_start_text;
        public String live_start_time;
        /**
         * look_basic and look_total are two separate ints; nothing here adds them or keeps one
         * tied to the other.
         */
        public int look_basic;
        public int look_total;
        public String organization;
        public String playback_url;
        public int publish_status;
        /**
         * remind_basic and remind_total are likewise independent ints with no link kept between
         * them.
         */
        public int remind_basic;
        public int remind_total;
        /**
         * role_type is a single int held apart from the role list at the end of this class; no
         * code here links the two.
         */
        public int role_type;
        public String share_img;
        public String share_posters;
        public String share_sub_title;
        public String share_title;
        public int sort;
        /**
         * status and status_text are stored independently, so setting one leaves the other as it
         * was.
         */
        public int status;
        public String status_text;
        /**
         * stream_id is a plain String, while stream_info is a nested object that stays null unless
         * set. As a result, getStream_info().getPull_url_flv() throws NullPointerException on an
         * entry without it.
         */
        public String stream_id;
        public StreamInfoBean stream_info;
        public String task_id;
        public String title;
        public String update_time;
        /**
         * List of RoleBean that is null when unset, which differs from an empty list, so loops
         * over getRole() need a null check first.
         */
        public List<RoleBean> role;

        /**
         * The getters from here to getUpdate_time return the stored reference itself; for the
         * String fields no caller can change the text through it, since String is immutable.
         */
        public String getApply_end_time() {
            return apply_end_time;
        }

        public String getApply_start_time() {
            return apply_start_time;
        }

        public String getAssociation_qr() {
            return association_qr;
        }

        public String getBackground_url() {
            return background_url;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getContact() {
            return contact;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getCover() {
            return cover;
        }

        public String getCover_video() {
            return cover_video;
        }

        public String getCover_video_mp4() {
            return cover_video_mp4;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
        }

        public int getFull_screen() {
            return full_screen;
        }

        public int getGive() {
            return give;
        }

        public String getGroup_id() {
            return group_id;
        }

        public int getId() {
            return id;
        }

        public int getIs_deleted() {
            return is_deleted;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }

        public String getLive_end_time() {
            return live_end_time;
        }

        public String getLive_start_text() {
            return live_start_text;
        }

        public String getLive_start_time() {
            return live_start_time;
        }

        public int getLook_basic() {
            return look_basic;
        }

        public int getLook_total() {
            return look_total;
        }

        public String getOrganization() {
            return organization;
        }

        public String getPlayback_url() {
            return playback_url;
        }

        public int getPublish_status() {
            return publish_status;
        }

        public int getRemind_basic() {
            return remind_basic;
        }

        public int getRemind_total() {
            return remind_total;
        }

        public int getRole_type() {
            return role_type;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getShare_posters() {
            return share_posters;
        }

        public String getShare_sub_title() {
            return share_sub_title;
        }

        public String getShare_title() {
            return share_title;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getStream_id() {
            return stream_id;
        }

        /**
         * Returns the same StreamInfoBean object held here, so a setter called on the result
         * changes this entry too.
         */
        public StreamInfoBean getStream_info() {
            return stream_info;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate_time() {
            return update_time;
        }

        /**
         * The setters from here to setUpdate_time assign the argument with no checks, so null or
         * empty text is stored as given.
         */
        public void setApply_end_time(String apply_end_time) {
            this.apply_end_time = apply_end_time;
        }

        public void setApply_start_time(String apply_start_time) {
            this.apply_start_time = apply_start_time;
        }

        public void setAssociation_qr(String association_qr) {
            this.association_qr = association_qr;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCover_video(String cover_video) {
            this.cover_video = cover_video;
        }

        public void setCover_video_mp4(String cover_video_mp4) {
            this.cover_video_mp4 = cover_video_mp4;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFull_screen(int full_screen) {
            this.full_screen = full_screen;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public void setIs_subscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setLive_end_time(String live_end_time) {
            this.live_end_time = live_end_time;
        }

        public void setLive_start_text(String live_start_text) {
            this.live_start_text = live_start_text;
        }

        public void setLive_start_time(String live_start_time) {
            this.live_start_time = live_start_time;
        }

        public void setLook_basic(int look_basic) {
            this.look_basic = look_basic;
        }

        public void setLook_total(int look_total) {
            this.look_total = look_total;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setPlayback_url(String playback_url) {
            this.playback_url = playback_url;
        }

        public void setPublish_status(int publish_status) {
            this.publish_status = publish_status;
        }

        public void setRemind_basic(int remind_basic) {
            this.remind_basic = remind_basic;
        }

        public void setRemind_total(int remind_total) {
            this.remind_total = remind_total;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public void setShare_posters(String share_posters) {
            this.share_posters = share_posters;
        }

        public void setShare_sub_title(String share_sub_title) {
            this.share_sub_title = share_sub_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setStream_id(String stream_id) {
            this.stream_id = stream_id;
        }

        /**
         * Stores the reference, so later changes made through the caller's StreamInfoBean show up
         * in this entry.
         */
        public void setStream_info(StreamInfoBean stream_info) {
            this.stream_info = stream_info;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Hands out the list object itself, so adding or removing items through the result changes
         * this entry's roles.
         */
        public List<RoleBean> getRole() {
            return role;
        }

        /**
         * Keeps the caller's list rather than a copy; passing null clears the roles and makes
         * getRole return null.
         */
        public void setRole(List<RoleBean> role) {
            this.role = role;
        }

        /**
         * Three pull addresses for one stream, one per format named in the field. Any of them may
         * be null, and nothing here picks among them or checks that one is present.
         */
        public static class StreamInfoBean {

            public String pull_url_flv;
            public String pull_url_m3u8;
            public String pull_url_webrtc;

            public String getPull_url_flv() {
                return pull_url_flv;
            }

            public String getPull_url_m3u8() {
                return pull_url_m3u8;
            }

            public String getPull_url_webrtc() {
                return pull_url_webrtc;
            }

            public void setPull_url_flv(String pull_url_flv) {
                this.pull_url_flv = pull_url_flv;
            }

            public void setPull_url_m3u8(String pull_url_m3u8) {
                this.pull_url_m3u8 = pull_url_m3u8;
            }

            public void setPull_url_webrtc(String pull_url_webrtc) {
                this.pull_url_webrtc = pull_url_webrtc;
            }
        }

        /**
         * One entry in the role list. Its user_id is a String while id and main_id are int, so
         * comparing it with UserChatBean.DataBean.user_id, which is int, needs a conversion such
         * as String.valueOf.
         */
        public static class RoleBean {

            /**
             * headimg and label_img are kept as plain text with no format check.
             */
            public String headimg;
            public int id;
            public String label_img;
            /**
             * main_id is only stored; no code here matches it against DataBean.id or any other
             * field.
             */
            public int main_id;
            public String role_name;
            public String user_id;
            public String username;

            public String getHeadimg() {
                return headimg;
            }

            public int getId() {
                return id;
            }

            public String getLabel_img() {
                return label_img;
            }

            public int getMain_id() {
                return main_id;
            }

            public String getRole_name() {
                return role_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Each setter below writes its field with no check; because the fields are public, the
             * same values can also be set directly.
             */
            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLabel_img(String label_img) {
                this.label_img = label_img;
            }

            public void setMain_id(int main_id) {
                this.main_id = main_id;
            }

            public void setRole_name(String role_name) {
                this.role_name = role_name;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
