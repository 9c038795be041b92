/*
 * Models a paged list of messages in three layers: an outer code and message, a DataBeanX page
 * holding paging counters and a list, and DataBean entries for each message. A caller goes through
 * getData() to reach the page, then getData() again on the page to reach the entries; either step
 * returns null if never set. The page counters are only stored and are never checked against the
 * list size.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

import java.util.List;

public class LiveMessageBean {

    private int code;
    private DataBeanX data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBeanX {

        private int current_page;
        private int last_page;
        /**
         * per_page is a String while the other counters are ints, so it has to be parsed before
         * arithmetic with them.
         */
        private String per_page;
        /**
         * current_page, last_page and total default to 0 and are not related by any rule here; a
         * caller testing current_page against last_page to stop paging sees 0 equal to 0 on an
         * unset page.
         */
        private int total;
        /**
         * The list is stored and returned as the same instance, null until set.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class DataBean {

            private String content;
            private String create_time;
            private int id;
            private String im_group_id;
            private String im_user_id;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public String getIm_user_id() {
                return im_user_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public void setIm_user_id(String im_user_id) {
                this.im_user_id = im_user_id;
            }
        }
    }
}
