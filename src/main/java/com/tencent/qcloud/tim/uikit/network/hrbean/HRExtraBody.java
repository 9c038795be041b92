/*
 * Holds eight String fields, with matching getters and setters, that mirror part of an
 * HRChatBean.DataBean in text form. The copying constructor fills six of them from a DataBean by
 * converting each int with String.valueOf, while type and is_reply are left null. The no-argument
 * constructor leaves all eight fields null.
 */
package com.tencent.qcloud.tim.uikit.network.hrbean;

public class HRExtraBody
{
    public String user_id;
    public String admin_is_top;
    public String type;
    public String is_reply;
    public String is_invitation;
    public String position_id;
    public String admin_exchange_mobile;
    public String admin_exchange_wechat;

    public String getUser_id()
    {
        return user_id;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }

    public String getAdmin_is_top()
    {
        return admin_is_top;
    }

    public void setAdmin_is_top(String admin_is_top)
    {
        this.admin_is_top = admin_is_top;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getIs_reply()
    {
        return is_reply;
    }

    public void setIs_reply(String is_reply)
    {
        this.is_reply = is_reply;
    }

    public String getIs_invitation()
    {
        return is_invitation;
    }

    public void setIs_invitation(String is_invitation)
    {
        this.is_invitation = is_invitation;
    }

    public String getPosition_id()
    {
        return position_id;
    }

    public void setPosition_id(String position_id)
    {
        this.position_id = position_id;
    }

    public String getAdmin_exchange_mobile()
    {
        return admin_exchange_mobile;
    }

    public void setAdmin_exchange_mobile(String admin_exchange_mobile)
    {
        this.admin_exchange_mobile = admin_exchange_mobile;
    }

    public String getAdmin_exchange_wechat()
    {
        return admin_exchange_wechat;
    }

    public void setAdmin_exchange_wechat(String admin_exchange_wechat)
    {
        this.admin_exchange_wechat = admin_exchange_wechat;
    }

    /**
     * Needed alongside the copying constructor, since declaring that one removes the implicit
     * default; every field starts as null.
     */
    public HRExtraBody()
    {

    }

    /**
     * Throws NullPointerException at the first getter call if bean is null. Each int becomes its
     * decimal text, for example a user_id of 42 gives "42" and an unset 0 gives "0", never null.
     */
    public HRExtraBody(HRChatBean.DataBean bean)
    {
        setUser_id(String.valueOf(bean.getUser_id()));
        setAdmin_is_top(String.valueOf(bean.getAdmin_is_top()));
        setIs_invitation(String.valueOf(bean.getIs_invitation()));
        setPosition_id(String.valueOf(bean.getPosition_id()));
        setAdmin_exchange_mobile(String.valueOf(bean.getAdmin_exchange_mobile()));
        setAdmin_exchange_wechat(String.valueOf(bean.getAdmin_exchange_wechat()));
    }
}
