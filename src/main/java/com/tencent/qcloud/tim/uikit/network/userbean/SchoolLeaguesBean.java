package com.tencent.qcloud.tim.uikit.network.userbean;

import java.util.List;

/**
 * 学校/学院搜索结果；fid 为上级（学校）的 id
 */
public class SchoolLeaguesBean {
    public int code;
    public String message;
    public DataBeanX data;

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public int id;
            public int fid;
            public String label;

            public int getId() {
                return id;
            }

            public int getFid() {
                return fid;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
