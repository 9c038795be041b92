// Stand-in for TUIKit's IGroupMessageClickListener: told when a live-room card in a group chat is
// tapped; returns whether it handled the tap.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.LiveMessageInfo;

public interface IGroupMessageClickListener {
    boolean handleLiveMessage(LiveMessageInfo messageInfo, String nickName);
}
