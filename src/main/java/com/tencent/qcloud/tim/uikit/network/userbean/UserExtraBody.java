/*
 * Request body of nine String fields. It can be filled one by one through the no-argument
 * constructor and setters, or seeded from a UserChatBean.DataBean. The seeding constructor reads
 * seven int getters and stores each through String.valueOf, so each of those seven holds text,
 * never null. Fields it does not touch stay null.
 */
package com.tencent.qcloud.tim.uikit.network.userbean;

public class UserExtraBody {

    public String hr_id;
    public String is_no_interest;
    public String is_reply;
    public String position_id;
    public String type;
    public String user_exchange_mobile;
    public String user_exchange_wechat;
    public String user_is_top;
    public String user_source;

    /**
     * Leaves every field null until a setter runs.
     */
    public UserExtraBody() {
    }

    public String getHr_id() {
        return hr_id;
    }

    public String getIs_no_interest() {
        return is_no_interest;
    }

    public String getIs_reply() {
        return is_reply;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getType() {
        return type;
    }

    public String getUser_exchange_mobile() {
        return user_exchange_mobile;
    }

    public String getUser_exchange_wechat() {
        return user_exchange_wechat;
    }

    public String getUser_is_top() {
        return user_is_top;
    }

    public String getUser_source() {
        return user_source;
    }

    public void setHr_id(String hr_id) {
        this.hr_id = hr_id;
    }

    public void setIs_no_interest(String is_no_interest) {
        this.is_no_interest = is_no_interest;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_exchange_mobile(String user_exchange_mobile) {
        this.user_exchange_mobile = user_exchange_mobile;
    }

    public void setUser_exchange_wechat(String user_exchange_wechat) {
        this.user_exchange_wechat = user_exchange_wechat;
    }

    public void setUser_is_top(String user_is_top) {
        this.user_is_top = user_is_top;
    }

    public void setUser_source(String user_source) {
        this.user_source = user_source;
    }

    /**
     * Copies hr_id, is_no_interest, position_id, both user_exchange fields, user_is_top and type;
     * is_reply and user_source are not set and stay null. With hr_id 42 the body holds "42", and
     * an unset int gives "0". A null bean throws NullPointerException at the first getter.
     */
    public UserExtraBody(UserChatBean.DataBean bean) {

        this.setHr_id(String.valueOf(bean.getHr_id()));
        this.setIs_no_interest(String.valueOf(bean.getIs_no_interest()));
        this.setPosition_id(String.valueOf(bean.getPosition_id()));
        this.setUser_exchange_mobile(String.valueOf(bean.getUser_exchange_mobile()));
        this.setUser_exchange_wechat(String.valueOf(bean.getUser_exchange_wechat()));
        this.setUser_is_top(String.valueOf(bean.getUser_is_top()));
        this.setType(String.valueOf(bean.getType()));
    }
}
