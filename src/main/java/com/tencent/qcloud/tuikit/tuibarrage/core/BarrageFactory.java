/*
 * Builds and parses barrage message envelopes of type MsgData. Each create method fills a new
 * MsgData with a description tag, the payload, and an extension holding an empty label image and
 * the sender's username. Incoming custom data runs through the byte-array parseMessage first,
 * which turns the bytes into a URL-decoded string. The String parseMessage then reads that JSON
 * object's description, data and extension fields into a MsgData. The description is read before
 * data because it decides whether data is taken as a plain string or as a nested JSON object.
 */
package com.tencent.qcloud.tuikit.tuibarrage.core;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tuikit.tuibarrage.model.MsgData;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BarrageFactory {

    public final static String TAG = BarrageFactory.class.getName();

    /**
     * Data may be any Object. The "send" tag makes MsgData.getExtra return the username instead of
     * the data.
     */
    public static MsgData createSend(Object data, String username) {
        MsgData msgData = new MsgData();
        msgData.description = "send";
        msgData.data = data;
        msgData.extension = new MsgData.DataBean();
        msgData.extension.label_img = "";
        msgData.extension.username = username;
        return msgData;
    }

    public static MsgData createText(String data, String username) {
        MsgData msgData = new MsgData();
        msgData.description = "text";
        msgData.data = data;
        msgData.extension = new MsgData.DataBean();
        msgData.extension.label_img = "";
        msgData.extension.username = username;
        return msgData;
    }

    /**
     * The "tips" tag counts as text in MsgData.isText, so tips are shown and parsed the same way
     * as text messages.
     */
    public static MsgData createTips(String data, String username) {
        MsgData msgData = new MsgData();
        msgData.description = "tips";
        msgData.data = data;
        msgData.extension = new MsgData.DataBean();
        msgData.extension.label_img = "";
        msgData.extension.username = username;
        return msgData;
    }

    /**
     * "putaway" is a string tag for parsing, but MsgData.isBarrage and isShow are both false for
     * it.
     */
    public static MsgData createPutaway(Object data, String username) {
        MsgData msgData = new MsgData();
        msgData.description = "putaway";
        msgData.data = data;
        msgData.extension = new MsgData.DataBean();
        msgData.extension.label_img = "";
        msgData.extension.username = username;
        return msgData;
    }

    public static String parseMessage(byte[] customData) {
        // The bytes are decoded with the platform default charset and then URL-decoded as UTF-8,
        // so "a%20b+c" becomes "a b c". If URL decoding throws, for example on a lone '%', the
        // undecoded string is kept.
        String result = new String(customData);
        LogLog.e(TAG, result);
        try {
            result = URLDecoder.decode(result, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, result);
        // Only empty input reaches this branch, since the result here is never null.
        if (TextUtils.isEmpty(result)) {
            Log.d(TAG, "onRecvGroupCustomMessage customData is empty");
            return "";
        }
        return result;
    }

    public static MsgData parseMessage(String json) {
        MsgData msgData = new MsgData();
        // If the input is not a JSON object, the MsgData returns with description, data and
        // extension all still null.
        try {
            JSONObject jsonObject = new JSONObject(json);
            msgData.description = jsonObject.optString("description");
            // For text, tips, send and putaway, data is read with optString, so a missing field
            // becomes "". For any other tag, data is kept only when it is a JSON object, stored as
            // its serialized string; otherwise it stays null.
            if (msgData.isString()) {
                msgData.data = jsonObject.optString("data");
            } else if (jsonObject.optJSONObject("data") != null) {
                msgData.data = jsonObject.optJSONObject("data").toString();
            }

            JSONObject extensionObject = jsonObject.optJSONObject("extension");
            // After successful parsing the extension is never null. Missing label_img or username
            // fields become "".
            msgData.extension = new MsgData.DataBean();
            if (extensionObject != null) {
                msgData.extension.label_img = extensionObject.optString("label_img");
                msgData.extension.username = extensionObject.optString("username");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgData;
    }
}
