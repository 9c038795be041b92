/*
 * Carries request settings read from a nested map: a top-level api string plus three sub-maps,
 * header, sign and class_header, whose entries are copied into string fields. Values are converted
 * the same way throughout: a null map or a missing key gives an empty string, and anything else
 * goes through String.valueOf. The positional constructor only stores what it is given and leaves
 * class_api, class_header and class_token at their defaults.
 */
package com.tencent.qcloud.tim.uikit.helper.msgbean;

import java.util.Map;

public class NetInfo {

    public NetInfo(String api, Map<String, Object> header, String TIME, String TOKENID, String VERSION, String appkey, String authorize, String currentcity, String currentprovince, String token, String UID, Map<String, Object> sign, String appsecret, String class_appkey, String class_appsecret) {
        this.api = api;
        this.header = header;
        this.TIME = TIME;
        this.TOKENID = TOKENID;
        this.VERSION = VERSION;
        this.appkey = appkey;
        this.authorize = authorize;
        this.currentcity = currentcity;
        this.currentprovince = currentprovince;
        this.token = token;
        this.UID = UID;
        this.sign = sign;
        this.appsecret = appsecret;
        this.class_appkey = class_appkey;
        this.class_appsecret = class_appsecret;
    }

    public String api = "";
    public Map<String, Object> header = null;
    public String TIME = "";
    public String TOKENID = "";
    public String VERSION = "";
    public String appkey = "";
    public String authorize = "";
    public String currentcity = "";
    public String currentprovince = "";
    public String token = "";
    public String UID = "";
    public Map<String, Object> sign = null;
    public String appsecret = "";

    public String class_appkey = "";
    public String class_appsecret = "";
    public String class_api = "";
    public Map<String, Object> class_header = null;
    public String class_token = "";

    public String getString(Map<String, Object> sourceMap, String key) {
        if (sourceMap != null && sourceMap.get(key) != null) {
            return String.valueOf(sourceMap.get(key));
        }
        return "";
    }

    public NetInfo() {
    }

    /**
     * Requires a non-null sourceMap, because the header, sign and class_header lookups call get on
     * it directly. Each of those values must be a Map or absent, otherwise the cast throws
     * ClassCastException.
     */
    public NetInfo(Map<String, Object> sourceMap) {
        api = getString(sourceMap, "api");

        // If header is absent, the nine fields below all become empty strings, since getString
        // accepts a null map.
        header = (Map<String, Object>) sourceMap.get("header");

        TIME = getString(header, "TIME");
        TOKENID = getString(header, "TOKENID");
        VERSION = getString(header, "VERSION");
        appkey = getString(header, "appkey");
        authorize = getString(header, "authorize");
        currentcity = getString(header, "currentcity");
        currentprovince = getString(header, "currentprovince");
        token = getString(header, "token");
        UID = getString(header, "UID");

        sign = (Map<String, Object>) sourceMap.get("sign");

        appsecret = getString(sign, "appsecret");
        class_appkey = getString(sign, "class_appkey");
        class_appsecret = getString(sign, "class_appsecret");
        // class_api is taken from the sign map, not from a header map.
        class_api = getString(sign, "class_api");

        class_header = (Map<String, Object>) sourceMap.get("class_header");

        // The class_header entry under key token fills class_token, which is kept apart from
        // token, the value that comes from header.
        class_token = getString(class_header, "token");
    }
}
