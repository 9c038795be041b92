package app.tuikit.util;

import android.app.NotificationManager;
import android.content.Context;

/** Holds the notification manager that the call notices (MissedCallTask) post to. */
public class CallNotifier {
  private final NotificationManager notificationManager;

  public CallNotifier(Context context) {
    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  static NotificationManager getNotificationManager(CallNotifier notifier) {
    return notifier.notificationManager;
  }
}
