package com.tencent.qcloud.tuikit.tuibarrage.view.adapter;

import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.tuikit.tuibarrage.model.MsgData;

import org.json.JSONException;
import org.json.JSONObject;

public class TUIBarrageMsgEntity {
    public int type;
    public String userId;
    public String userName;
    public String content;
    public String invitedId;
    public MsgData msgData;
    public String linkUrl;
    public boolean isChat;
    public int color;

    /**
     * True when userId equals the logged-in user's ID. TextUtils.equals also treats two nulls as
     * equal.
     */
    public boolean isSelf(){
        return TextUtils.equals(userId, UserInfo.getInstance().getUserId());
    }

    /**
     * The card a send or preview message carries (its type, action and JSON text); null for any
     * other message or when its data is not a JSON object.
     */
    public CardData getData() {
        if (msgData == null || !(msgData.isSend() || msgData.isPreview()) || !(msgData.data instanceof String)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject((String) msgData.data);
            return new CardData(json.optString("type"), json.optString("action"), (String) msgData.data);
        } catch (JSONException e) {
            return null;
        }
    }
}
