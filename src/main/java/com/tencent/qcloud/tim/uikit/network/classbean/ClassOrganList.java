package com.tencent.qcloud.tim.uikit.network.classbean;

import java.util.List;

/**
 * 机构列表：每个机构老师的 IM 账号（im_id）对应的机构
 */
public class ClassOrganList {
    public int code;
    public String message;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public String im_id;
            public int organ_id;
            public String organ_name;
            public String organ_abbreviation;
            public String organ_logo;

            public String getIm_id() {
                return im_id;
            }

            public int getOrgan_id() {
                return organ_id;
            }

            public String getOrgan_abbreviation() {
                return organ_abbreviation;
            }
        }
    }
}
