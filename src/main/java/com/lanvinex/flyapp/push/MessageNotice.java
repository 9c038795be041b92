/*
 * Shows and clears one system notification for an XG push text message. showNotification takes the
 * message title and content. It parses the custom content JSON into a MyMessage through
 * parseMessage and stores it in a PushEvent under "PushData". Tapping the notification opens
 * MainActivity with that bundle. Show and dismiss both use notification id 1, so each new message
 * replaces the last one, and dismiss clears it.
 */
package com.lanvinex.flyapp.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.android.tpush.XGPushTextMessage;
import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.event.PushEvent;
import com.lanvinex.flyapp.model.MyMessage;
import com.lanvinex.flyapp.nets.JsonUtil;

public class MessageNotice {
	/**
	 * Holds only the most recently built notification; each show call replaces it.
	 */
	private static Notification notification = null;

	/**
	 * 显示Notification
	 * @param count 未读消息的数量
	 */
	public static void showNotification(Context c, XGPushTextMessage message, int count) {
		String nTitle = message.getTitle();
		String strNoticeStr = message.getContent();
		String strIntent = message.getCustomContent();		
		NotificationManager notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.app_icon, strNoticeStr, System.currentTimeMillis());
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.DEFAULT_SOUND;
		notification.defaults = Notification.DEFAULT_ALL;
		notification.ledARGB = Color.BLUE; // 控制闪光的颜色
		notification.ledOnMS = 1000; // 闪光时间

		PushEvent event = new PushEvent();
		event.setMessage(parseMessage(strIntent));
		Bundle bundle = new Bundle();
		bundle.putParcelable("PushData", event);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(c.getApplicationContext(), MainActivity.class);
		intent.putExtras(bundle);
		// FLAG_CANCEL_CURRENT with request code 0 replaces any earlier pending intent, so a tap
		// carries the newest PushData extras.
		PendingIntent pintent = PendingIntent.getActivity(c, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

		notification.setLatestEventInfo(c, nTitle, strNoticeStr, pintent);
		notificationManager.notify(1, notification);
	}

	/**
	 * 取消Notification
	 */
	public static void dismissNotification(Context c) {
		NotificationManager notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(1);
	}

	public static MyMessage parseMessage(String strMessage) {
		MyMessage myMessage = null;
		// Null or empty custom content yields a null message, and JsonUtil also returns null for
		// content that is not JSON.
		if (!TextUtils.isEmpty(strMessage)) {
			myMessage = JsonUtil.getObjectByString(MyMessage.class, strMessage);
		}
		return myMessage;
	}
}
