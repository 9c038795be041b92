package app.im;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * 前后台切换：切到前台时通知 IM；切到后台时通知 IM 未读数，并在后台期间接收新消息和未读数
 */
public class Constants implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "StatisticActivityLifecycleCallback";

    public int foregroundActivities = 0;
    public MessageListener messageListener = new MessageListener(this);
    public UnreadWatcher unreadWatcher = new UnreadWatcher(this);

    @Override
    public void onActivityStarted(Activity activity) {
        foregroundActivities++;
        if (foregroundActivities == 1 && !activity.isChangingConfigurations()) {
            LogLog.i(TAG, "application enter foreground");
            V2TIMManager.getOfflinePushManager().doForeground(new ForegroundCallback(this));
            TUIKit.removeIMEventListener(messageListener);
            ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        foregroundActivities--;
        if (foregroundActivities == 0 && !activity.isChangingConfigurations()) {
            LogLog.i(TAG, "application enter background");
            V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                @Override
                public void onSuccess(Long count) {
                    V2TIMManager.getOfflinePushManager().doBackground(count.intValue(), new BackgroundCallback(Constants.this));
                }

                @Override
                public void onError(int code, String desc) {
                    V2TIMManager.getOfflinePushManager().doBackground(0, new BackgroundCallback(Constants.this));
                }
            });
            TUIKit.addIMEventListener(messageListener);
            ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
