/*
 * Handles taps on live-stream messages in a group chat by comparing the message's anchor id with
 * the current user's id from ProfileManager.
 */
package app.chat.custom;

import com.tencent.liteav.login.ProfileManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IGroupMessageClickListener;
import com.tencent.qcloud.tim.uikit.modules.message.LiveMessageInfo;
import com.lanvinex.flyapp.tencent.im.helper.ChatLayoutHelper;

public class LiveMessageClickListener implements IGroupMessageClickListener {

    public final ChatLayoutHelper helper;

    public LiveMessageClickListener(ChatLayoutHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean handleLiveMessage(LiveMessageInfo messageInfo, String nickName) {

        String myselfUserId = ProfileManager.getInstance().getUserModel().userId;

        // anchorId is turned into a string before comparing; a match reopens the user's own live
        // with the nickname, and any other id joins through enterLive.
        if (String.valueOf(messageInfo.anchorId).equals(myselfUserId)) {
            //自己创建的直播 重新打开
            ChatLayoutHelper.startOwnLive(nickName);

        } else {
            //别人创建的直播
            ChatLayoutHelper.enterLive(messageInfo);
        }

        // Returning true reports the tap as handled in both branches.
        return true;
    }
}
