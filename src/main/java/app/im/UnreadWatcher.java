/*
 * Passes the unread message total reported by the conversation kit to
 * HUAWEIHmsMessageService.updateUnreadCount, using the application instance as the context.
 */
package app.im;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.lanvinex.flyapp.MainApplication;
import com.lanvinex.flyapp.tencent.push.thirdpush.HUAWEIHmsMessageService;

/**
 * 监听未读消息数
 */
public class UnreadWatcher implements ConversationManagerKit.MessageUnreadWatcher {

    public final Constants manager;

    public UnreadWatcher(Constants manager) {
        this.manager = manager;
    }

    @Override
    public void updateUnread(int count) {
        // The count is passed on unchanged, including zero, each time the kit reports it.
        HUAWEIHmsMessageService.updateUnreadCount(MainApplication.getInstance(), count);
    }
}
