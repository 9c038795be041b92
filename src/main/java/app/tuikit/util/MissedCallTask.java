/*
 * Run as a Runnable, this replaces the call notification tagged "tuikit_call_msg" with id 521. It
 * cancels that notification through the notifier's manager, rebuilds it from the given builder
 * with new text, and posts it again under the same tag and id.
 */
package app.tuikit.util;

import android.app.Notification;
import android.app.NotificationManager;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class MissedCallTask implements Runnable {

  public final CallNotifier mCallNotifier;
  public final Notification.Builder mBuilder;

  public MissedCallTask(CallNotifier callNotifier, Notification.Builder builder) {
    mCallNotifier = callNotifier;
    mBuilder = builder;
  }

  @Override
  public void run() {
    NotificationManager mgr = CallNotifier.getNotificationManager(mCallNotifier);
    // 删除原来通知
    mgr.cancel("tuikit_call_msg", 521);
    mBuilder.setContentText("通话失去响应");
    Notification notification = mBuilder.build();
    // Plain assignment drops any flags the builder set, leaving only alert-once.
    notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
    notification.defaults = Notification.DEFAULT_ALL;
    mgr.notify("tuikit_call_msg", 521, notification);
    // Passes the same manager, tag, id and notification posted just above to the VdsAgent hook.
    VdsAgent.onNotify(mgr, "tuikit_call_msg", 521, notification);
  }
}
