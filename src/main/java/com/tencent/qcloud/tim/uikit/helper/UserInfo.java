package com.tencent.qcloud.tim.uikit.helper;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 当前登录 IM 的用户。IM 账号带角色前缀："user_" 为求职者，"hr_" 为 HR
 */
public class UserInfo {
    public static UserInfo instance = new UserInfo();

    public String name;
    public String avatar;

    public static UserInfo getInstance() {
        return instance;
    }

    /**
     * The IM account currently logged in, or null.
     */
    public String getUserId() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public boolean isUserLogin() {
        String userId = getUserId();
        return userId != null && userId.startsWith("user_");
    }

    public boolean isHrLogin() {
        String userId = getUserId();
        return userId != null && userId.startsWith("hr_");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
