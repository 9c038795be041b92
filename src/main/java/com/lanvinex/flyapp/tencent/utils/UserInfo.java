package com.lanvinex.flyapp.tencent.utils;

import com.tencent.imsdk.v2.V2TIMManager;

/**
 * 当前 IM 登录状态
 */
public class UserInfo {
    public static UserInfo instance = new UserInfo();

    public static UserInfo getInstance() {
        return instance;
    }

    /**
     * True while an IM account is logged in, so the IM comes back by itself.
     */
    public Boolean isAutoLogin() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }
}
