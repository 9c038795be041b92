package com.tencent.qcloud.tim.uikit.helper.msgbean;

/**
 * 聊天提示：警告文字（is_waring 为 1 时带举报链接）或刷新通知
 */
public class WaringMsg {
    public int is_waring;
    public String waring_msg = "";
    /**
     * Notices of a lower level than one already shown are dropped.
     */
    public int level;

    public boolean refresh;
    public boolean isSelf;
    public int msgType;

    public WaringMsg(int is_waring, String waring_msg, int level) {
        this.is_waring = is_waring;
        this.waring_msg = waring_msg;
        this.level = level;
    }

    /**
     * A notice that the chat data changed: msgType is the type of the message that caused it.
     */
    public WaringMsg(boolean refresh, boolean isSelf, int msgType) {
        this.refresh = refresh;
        this.isSelf = isSelf;
        this.msgType = msgType;
    }
}
