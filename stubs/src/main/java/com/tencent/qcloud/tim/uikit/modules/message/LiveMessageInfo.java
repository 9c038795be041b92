// Stand-in for TUIKit's LiveMessageInfo: the content of a live-room message card.
package com.tencent.qcloud.tim.uikit.modules.message;

public class LiveMessageInfo {
    public String roomId;
    public String roomName;
    public String roomCover;
    public String anchorId;
    public String anchorName;
}
