/*
 * Wraps one response as an integer code, a message and a nested DataBean record whose fields are
 * mostly int flags and ids, plus a position name and two time strings. Fields are public and each
 * has a plain getter and setter, so there is no logic: values go in and come back unchanged.
 * HRExtraBody's copying constructor reads six of the DataBean getters to build its String fields,
 * so it depends on the getter names and int types here.
 */
package com.tencent.qcloud.tim.uikit.network.hrbean;

public class HRChatBean
{
    public int code;
    public String message;
    /**
     * Null until assigned, so getData() can return null and callers must check it before reaching
     * the nested record.
     */
    public DataBean data;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built on its own and passed to HRExtraBody without an
     * outer HRChatBean; each int defaults to 0 and each String to null.
     */
    public static class DataBean
    {
        public int id;
        /**
         * The admin_ and user_ variants of the exchange and top flags are separate fields with no
         * link between them; setting one never changes its counterpart.
         */
        public int admin_exchange_wechat;
        public int admin_exchange_mobile;
        public int user_exchange_wechat;
        public int user_exchange_mobile;
        public int type;
        public int is_reply;
        public int is_invitation;
        public int company_resume_id;
        public int resume_id;
        public int position_id;
        /**
         * Apart from the two times, this is the only String field; the int fields can never be
         * null, so an unset value shows up as 0 rather than as missing.
         */
        public String position_name;
        public int position_type;
        public int hr_id;
        public int user_id;
        /**
         * Times are kept as raw Strings with no parsing or format check here, so ordering by time
         * needs the caller to parse them.
         */
        public String update_time;
        public String create_time;
        public int admin_is_top;
        public int user_is_top;
        public int company_resume_status;
        /**
         * Like the other flags this is an int with no range check, so nothing here restricts it to
         * particular values.
         */
        public int is_no_interest;

        /**
         * Every accessor below just returns or overwrites its field; because the fields are public
         * too, direct writes and setter calls have the same effect.
         */
        public int getId()
        {
            return id;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public int getAdmin_exchange_wechat()
        {
            return admin_exchange_wechat;
        }

        public void setAdmin_exchange_wechat(int admin_exchange_wechat)
        {
            this.admin_exchange_wechat = admin_exchange_wechat;
        }

        public int getAdmin_exchange_mobile()
        {
            return admin_exchange_mobile;
        }

        public void setAdmin_exchange_mobile(int admin_exchange_mobile)
        {
            this.admin_exchange_mobile = admin_exchange_mobile;
        }

        public int getUser_exchange_wechat()
        {
            return user_exchange_wechat;
        }

        public void setUser_exchange_wechat(int user_exchange_wechat)
        {
            this.user_exchange_wechat = user_exchange_wechat;
        }

        public int getUser_exchange_mobile()
        {
            return user_exchange_mobile;
        }

        public void setUser_exchange_mobile(int user_exchange_mobile)
        {
            this.user_exchange_mobile = user_exchange_mobile;
        }

        public int getType()
        {
            return type;
        }

        public void setType(int type)
        {
            this.type = type;
        }

        public int getIs_reply()
        {
            return is_reply;
        }

        public void setIs_reply(int is_reply)
        {
            this.is_reply = is_reply;
        }

        public int getIs_invitation()
        {
            return is_invitation;
        }

        public void setIs_invitation(int is_invitation)
        {
            this.is_invitation = is_invitation;
        }

        public int getCompany_resume_id()
        {
            return company_resume_id;
        }

        public void setCompany_resume_id(int company_resume_id)
        {
            this.company_resume_id = company_resume_id;
        }

        public int getResume_id()
        {
            return resume_id;
        }

        public void setResume_id(int resume_id)
        {
            this.resume_id = resume_id;
        }

        public int getPosition_id()
        {
            return position_id;
        }

        public void setPosition_id(int position_id)
        {
            this.position_id = position_id;
        }

        public String getPosition_name()
        {
            return position_name;
        }

        public void setPosition_name(String position_name)
        {
            this.position_name = position_name;
        }

        public int getPosition_type()
        {
            return position_type;
        }

        public void setPosition_type(int position_type)
        {
            this.position_type = position_type;
        }

        public int getHr_id()
        {
            return hr_id;
        }

        public void setHr_id(int hr_id)
        {
            this.hr_id = hr_id;
        }

        public int getUser_id()
        {
            return user_id;
        }

        public void setUser_id(int user_id)
        {
            this.user_id = user_id;
        }

        public String getUpdate_time()
        {
            return update_time;
        }

        public void setUpdate_time(String update_time)
        {
            this.update_time = update_time;
        }

        public String getCreate_time()
        {
            return create_time;
        }

        public void setCreate_time(String create_time)
        {
            this.create_time = create_time;
        }

        /**
         * Read by HRExtraBody's copying constructor, which turns this int into a String, so 0
         * becomes the text "0" there.
         */
        public int getAdmin_is_top()
        {
            return admin_is_top;
        }

        public void setAdmin_is_top(int admin_is_top)
        {
            this.admin_is_top = admin_is_top;
        }

        public int getUser_is_top()
        {
            return user_is_top;
        }

        public void setUser_is_top(int user_is_top)
        {
            this.user_is_top = user_is_top;
        }

        public int getCompany_resume_status()
        {
            return company_resume_status;
        }

        public void setCompany_resume_status(int company_resume_status)
        {
            this.company_resume_status = company_resume_status;
        }

        public int getIs_no_interest()
        {
            return is_no_interest;
        }

        public void setIs_no_interest(int is_no_interest)
        {
            this.is_no_interest = is_no_interest;
        }
    }
}
