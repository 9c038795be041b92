package com.tencent.qcloud.brivizo.tuibarrage.view.adapter;

import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.helper.UserInfo;
import com.tencent.qcloud.brivizo.tuibarrage.model.MsgData;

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
}
