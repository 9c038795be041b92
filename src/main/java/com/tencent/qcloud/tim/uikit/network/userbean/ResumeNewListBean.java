/*
 * Plain data holders for a resume list: an outer object carries an int code, a message and a list
 * of DataBean groups, and each group has a title, a type and its own list of ResumeListBean
 * entries. The types only store what setters or a populating caller put in, so every reference
 * field, including the lists, stays null until it is set. ResumeListBean adds a few checks derived
 * from its stored values and can carry a VideoInfoBean.DataBean in obj, which only setObj fills.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

import java.util.List;

/**
 * Top-level holder. getData returns the stored list reference itself, so a caller that modifies
 * the returned list changes this bean's contents.
 */
public class ResumeNewListBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of resumes. resumeList may be null or empty, and nothing here checks that before
     * callers iterate it.
     */
    public static class DataBean {

        private String title;
        private String type;
        private List<ResumeListBean> resumeList;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public List<ResumeListBean> getResumeList() {
            return resumeList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setResumeList(List<ResumeListBean> resumeList) {
            this.resumeList = resumeList;
        }

        /**
         * One resume entry. Numeric flags such as isPublic, is_selected and is_cowman are stored
         * as plain ints, and only is_selected and id feed the derived methods below.
         */
        public static class ResumeListBean {
            private String icon;
            private String previewpath;
            private int resumeid;
            private int isPublic;
            private long edittime;
            /**
             * Typed Object so it can hold whatever was stored, either through setIsdeleted(Object)
             * or as an Integer boxed by setIsdeleted(int). Callers of getIsdeleted must check the
             * runtime type before casting.
             */
            private Object isdeleted;
            private String name;
            private int id;
            private int is_selected;
            private int positionid;

            private int company_resume_id;
            private String filepath;
            private String preview_path;
            private int complete_percent_h5;
            private String ossfilepath;
            private int is_cowman;
            private int complete_percent;
            private long createtime;
            private String videoName;
            private int userid;
            private String qiniuId;

            public String getIcon() {
                return icon;
            }

            public long getEdittime() {
                return edittime;
            }

            /**
             * True only when is_selected is exactly 1, so 0, 2 or any other value gives false.
             * This reads is_selected on every call and is separate from the setDefault flag below.
             */
            public boolean getDefaultSet() {
                return is_selected == 1;
            }

            /**
             * Returns the local setDefault flag, which only setSetDefault changes. It is never
             * derived from is_selected, so the two can disagree, for example is_selected 1 with
             * setDefault false.
             */
            public boolean isSetDefault() {
                return setDefault;
            }

            private boolean setDefault;

            public void setSetDefault(boolean setDefault) {
                this.setDefault = setDefault;
            }

            public Object getIsdeleted() {
                return isdeleted;
            }

            public String getName() {
                return name;
            }

            public VideoInfoBean.DataBean getObj() {
                return obj;
            }

            public void setObj(VideoInfoBean.DataBean obj) {
                this.obj = obj;
            }

            /**
             * No other member reads or writes this; it stays null until setObj is called.
             */
            private VideoInfoBean.DataBean obj;

            public String getPreviewpath() {
                return previewpath;
            }

            public int getResumeid() {
                return resumeid;
            }

            public int getIsPublic() {
                return isPublic;
            }

            public String getOssfilepath() {
                return ossfilepath;
            }

            public String getFilepath() {
                return filepath;
            }

            public int getPositionid() {
                return positionid;
            }

            public int getUserid() {
                return userid;
            }

            public long getCreatetime() {
                return createtime;
            }

            public int getId() {
                return id;
            }

            public int getIs_selected() {
                return is_selected;
            }

            public int getComplete_percent() {
                return complete_percent;
            }

            public int getIs_cowman() {
                return is_cowman;
            }

            public String getPreview_path() {
                return preview_path;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getQiniuId() {
                return qiniuId;
            }

            /**
             * True only when id equals 0, which is also the int default. An entry whose id was
             * never set, or was set to 0, counts as an online resume, while one with id 57 does
             * not.
             */
            public boolean isOnlineResume() {
                return id == 0;
            }

            public int getCompany_resume_id() {
                return company_resume_id;
            }

            public int getComplete_percent_h5() {
                return complete_percent_h5;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setPreviewpath(String previewpath) {
                this.previewpath = previewpath;
            }

            public void setResumeid(int resumeid) {
                this.resumeid = resumeid;
            }

            public void setIsPublic(int isPublic) {
                this.isPublic = isPublic;
            }

            public void setEdittime(long edittime) {
                this.edittime = edittime;
            }

            public void setOssfilepath(String ossfilepath) {
                this.ossfilepath = ossfilepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            /**
             * The int is autoboxed to Integer before it is stored in the Object field, so
             * getIsdeleted then returns an Integer.
             */
            public void setIsdeleted(int isdeleted) {
                this.isdeleted = isdeleted;
            }

            public void setIsdeleted(Object isdeleted) {
                this.isdeleted = isdeleted;
            }

            public void setPositionid(int positionid) {
                this.positionid = positionid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setComplete_percent(int complete_percent) {
                this.complete_percent = complete_percent;
            }

            public void setComplete_percent_h5(int complete_percent_h5) {
                this.complete_percent_h5 = complete_percent_h5;
            }

            public void setIs_cowman(int is_cowman) {
                this.is_cowman = is_cowman;
            }

            public void setPreview_path(String preview_path) {
                this.preview_path = preview_path;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public void setQiniuId(String qiniuId) {
                this.qiniuId = qiniuId;
            }

            public void setCompany_resume_id(int company_resume_id) {
                this.company_resume_id = company_resume_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * A change here shows up in getDefaultSet at once, because that method compares
             * is_selected with 1 on every call rather than caching the result.
             */
            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }
        }
    }
}
