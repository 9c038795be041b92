// Stand-in for TUIKit's OfflineMessageBean: what an offline push notification carries to open a
// chat: the sender, its name, the chat type and the content.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class OfflineMessageBean implements Serializable {
    public String sender = "";
    public String nickname = "";
    public int chatType = 1;
    public String content = "";
}
