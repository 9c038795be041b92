package com.tencent.qcloud.tim.uikit.network.bean;

import java.util.List;

/**
 * 按 IM 账号批量查询的请求体
 */
public class UserIdsBody {
    public List<String> ids;

    public UserIdsBody(List<String> ids) {
        this.ids = ids;
    }
}
