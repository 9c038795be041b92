/*
 * Holds a response describing the user's package membership: an outer code, message and DataBean,
 * where DataBean carries the user id, an integer flag and an optional nested ComboVipInfoBean.
 * isNotBuy combines the flag and the nested status into one answer, while every other member only
 * stores or returns a value.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

/**
 * describe:获取用户套餐信息
 */
public class VipPackageBean {

    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public int user_id;
        /**
         * May be null; isNotBuy checks for that before reading it.
         */
        public ComboVipInfoBean combo_vip_info;
        public int is_combo_vip;
        public int getUser_id() {
            return user_id;
        }

        public ComboVipInfoBean getCombo_vip_info() {
            return combo_vip_info;
        }

        public int getIs_combo_vip() {
            return is_combo_vip;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setCombo_vip_info(ComboVipInfoBean combo_vip_info) {
            this.combo_vip_info = combo_vip_info;
        }

        public void setIs_combo_vip(int is_combo_vip) {
            this.is_combo_vip = is_combo_vip;
        }

        public boolean isNotBuy() {
            // True only when is_combo_vip is 0 and the nested info is absent or has vip_status 0.
            // The null test comes first, so getVip_status is never called on null. For example,
            // is_combo_vip 1 gives false whatever the nested info holds.
            return is_combo_vip==0&&(combo_vip_info==null||combo_vip_info.getVip_status()==0);
        }
        public static class ComboVipInfoBean {

            public int combo_id;
            public String create_time;
            public int vip_status;
            public int expire_time;

            public int getCombo_id() {
                return combo_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getVip_status() {
                return vip_status;
            }

            public int getExpire_time() {
                return expire_time;
            }

            public void setCombo_id(int combo_id) {
                this.combo_id = combo_id;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setVip_status(int vip_status) {
                this.vip_status = vip_status;
            }

            public void setExpire_time(int expire_time) {
                this.expire_time = expire_time;
            }
        }
    }
}
