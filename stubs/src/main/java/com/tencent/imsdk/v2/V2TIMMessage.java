// Stand-in for the Tencent IM SDK's V2TIMMessage: one message as the in-process IM keeps it.
// Messages are made by V2TIMMessageManager.createTextMessage/createCustomMessage.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = V2TIMElem.V2TIM_ELEM_TYPE_NONE;
    public static final int V2TIM_ELEM_TYPE_TEXT = V2TIMElem.V2TIM_ELEM_TYPE_TEXT;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM;
    public static final int V2TIM_ELEM_TYPE_IMAGE = V2TIMElem.V2TIM_ELEM_TYPE_IMAGE;
    public static final int V2TIM_ELEM_TYPE_SOUND = V2TIMElem.V2TIM_ELEM_TYPE_SOUND;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 6;

    String msgID;
    String sender;
    String nickName;
    String faceUrl;
    /**
     * The other side of a one-to-one message: the receiver for a sent message.
     */
    String receiver;
    long timestamp;
    int status = V2TIM_MSG_STATUS_SENDING;
    boolean peerRead;
    int localCustomInt;
    V2TIMElem firstElem;

    V2TIMMessage(V2TIMElem firstElem) {
        this.firstElem = firstElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /**
     * The peer of this one-to-one message as seen by the logged-in user.
     */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    /**
     * Seconds since 1970.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        String login = V2TIMManager.getInstance().getLoginUser();
        return login != null && login.equals(sender);
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }

    public int getElemType() {
        if (firstElem instanceof V2TIMTextElem) {
            return V2TIM_ELEM_TYPE_TEXT;
        } else if (firstElem instanceof V2TIMCustomElem) {
            return V2TIM_ELEM_TYPE_CUSTOM;
        } else if (firstElem instanceof V2TIMImageElem) {
            return V2TIM_ELEM_TYPE_IMAGE;
        } else if (firstElem instanceof V2TIMSoundElem) {
            return V2TIM_ELEM_TYPE_SOUND;
        }
        return V2TIM_ELEM_TYPE_NONE;
    }

    public V2TIMTextElem getTextElem() {
        return firstElem instanceof V2TIMTextElem ? (V2TIMTextElem) firstElem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return firstElem instanceof V2TIMCustomElem ? (V2TIMCustomElem) firstElem : null;
    }

    public V2TIMImageElem getImageElem() {
        return firstElem instanceof V2TIMImageElem ? (V2TIMImageElem) firstElem : null;
    }
}
