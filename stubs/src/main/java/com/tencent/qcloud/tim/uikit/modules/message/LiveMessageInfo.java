// Stand-in for TUIKit's LiveMessageInfo: the content of a live-room message card.
package com.tencent.qcloud.tim.uikit.modules.message;

public class LiveMessageInfo {
    public String roomId;
    public String anchorId;
}
