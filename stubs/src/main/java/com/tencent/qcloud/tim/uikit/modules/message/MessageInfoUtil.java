// Stand-in for TUIKit's MessageInfoUtil as this app extends it: builds MessageInfo objects for
// sending and turns IM messages into MessageInfo. Custom payloads travel URL-encoded (UTF-8), the
// form the app's readers decode; their card type and summary come from MessageFactory.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.helper.MessageFactory;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(V2TIMManager.getMessageManager().createTextMessage(text));
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    /**
     * A voice message of the recorded file; the list shows it as "[语音]".
     */
    public static MessageInfo buildAudioMessage(String recordPath, int duration) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration));
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
        info.setExtra("[语音]");
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    public static MessageInfo buildCustomMessage(String data) {
        return buildCustomMessage(data, true);
    }

    /**
     * isSelf false makes a message that shows as coming from the peer, for local messages.
     */
    public static MessageInfo buildCustomMessage(String data, boolean isSelf) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(V2TIMManager.getMessageManager().createCustomMessage(encode(data).getBytes()));
        info.setSelf(isSelf);
        if (isSelf) {
            info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        }
        info.setMsgTime(System.currentTimeMillis() / 1000);
        parseCustom(info, data);
        return info;
    }

    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        if (msg == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setId(msg.getMsgID());
        info.setSelf(msg.isSelf());
        info.setFromUser(msg.getSender());
        info.setMsgTime(msg.getTimestamp());
        info.setPeerRead(msg.isPeerRead());
        info.setStatus(status(msg));
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(msg.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setExtra("[图片]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setExtra("[语音]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem elem = msg.getCustomElem();
                parseCustom(info, decode(new String(elem.getData())));
                break;
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                info.setExtra("[暂不支持该消息类型，请更新到最新版本]");
                break;
        }
        return info;
    }

    static void parseCustom(MessageInfo info, String data) {
        String self = selfName();
        info.setMsgType(MessageFactory.parseMsgType(info, self, data));
        info.setExtra(MessageFactory.parseExtra(info, self, data));
    }

    /**
     * The user's nickname, or the IM user id while no nickname is set.
     */
    static String selfName() {
        String nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        return TextUtils.isEmpty(nickname) ? V2TIMManager.getInstance().getLoginUser() : nickname;
    }

    /**
     * A send that has not happened yet is still "sending"; a message put in locally counts as
     * sent.
     */
    static int status(V2TIMMessage msg) {
        switch (msg.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                return MessageInfo.MSG_STATUS_SEND_FAIL;
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                return MessageInfo.MSG_STATUS_SENDING;
            default:
                return MessageInfo.MSG_STATUS_SEND_SUCCESS;
        }
    }

    static String encode(String data) {
        try {
            return URLEncoder.encode(data == null ? "" : data, "UTF-8");
        } catch (Exception e) {
            return data == null ? "" : data;
        }
    }

    /**
     * A payload that is not URL-encoded is read as it is.
     */
    static String decode(String data) {
        try {
            return URLDecoder.decode(data, "UTF-8");
        } catch (Exception e) {
            return data;
        }
    }
}
