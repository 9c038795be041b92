/*
 * Holds a flat set of string fields. They are filled either positionally by the eleven-argument
 * constructor or by key lookup from a map. In the map case, each absent or null entry becomes an
 * empty string and any other value is turned into text with String.valueOf. The getter for appid
 * gives a fixed string whenever the stored value is null or empty.
 */
package com.tencent.qcloud.tim.uikit.helper.msgbean;

import android.text.TextUtils;

import java.util.Map;

public class HRInfo {
    public String collectCount = "";
    public String companyName = "";
    public String consultant_wechat = "";
    public String employCount = "";
    public String inviteCount = "";
    public String messageCount = "";
    public String picture = "";
    public String positionName = "";
    public String receiveEmail = "";
    public String userName = "";
    public String wechat = "";
    public String appid = "";

    /**
     * Sets every field except appid, which keeps its empty default, so getAppid on an instance
     * built here returns the fixed fallback. Arguments are stored as given, so a null passed in
     * stays null.
     */
    public HRInfo(String collectCount, String companyName, String consultant_wechat, String employCount, String inviteCount, String messageCount, String picture, String positionName, String receiveEmail, String userName, String wechat) {
        this.collectCount = collectCount;
        this.companyName = companyName;
        this.consultant_wechat = consultant_wechat;
        this.employCount = employCount;
        this.inviteCount = inviteCount;
        this.messageCount = messageCount;
        this.picture = picture;
        this.positionName = positionName;
        this.receiveEmail = receiveEmail;
        this.userName = userName;
        this.wechat = wechat;
    }

    public String getAppid() {

        // Fall back to the default app id without changing the stored value
        if (TextUtils.isEmpty(appid)) {
            return "YOUR_WECHAT_APP_ID";
        }

        return appid;
    }

    /**
     * For example, a key mapped to the Integer 3 yields "3", while a missing key or a null map
     * yields an empty string. The map is read twice, once to test the value and once to convert
     * it.
     */
    public String getString(Map<String, Object> sourceMap, String key) {


        if (sourceMap != null && sourceMap.get(key) != null) {
            return String.valueOf(sourceMap.get(key));
        }
        return "";
    }

    public HRInfo() {
    }

    public HRInfo(Map<String, Object> map) {
        collectCount = getString(map, "collectCount");
        companyName = getString(map, "companyName");
        consultant_wechat = getString(map, "consultant_wechat");
        employCount = getString(map, "employCount");
        inviteCount = getString(map, "inviteCount");
        messageCount = getString(map, "messageCount");
        picture = getString(map, "picture");
        positionName = getString(map, "positionName");
        receiveEmail = getString(map, "receiveEmail");
        userName = getString(map, "userName");
        wechat = getString(map, "wechat");
        // Unlike the positional constructor, this one also fills appid from the map.
        appid = getString(map, "appid");
    }
}
