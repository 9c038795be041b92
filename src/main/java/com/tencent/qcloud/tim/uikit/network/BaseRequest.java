package com.tencent.qcloud.tim.uikit.network;

import com.google.gson.Gson;

/**
 * 请求类的公共部分：请求所属的账号类型、Gson 和 JSON 解析
 */
public class BaseRequest {

    /**
     * Which login's token goes with a request: the job seeker's, the HR's or the training side's.
     */
    public enum TYPE {
        USER,
        HR,
        CLASS
    }

    public static Gson gson = new Gson();

    /**
     * null for a null, empty or unparseable body.
     */
    public static <T> T covertJson(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
