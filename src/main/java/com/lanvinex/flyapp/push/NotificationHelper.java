/*
 * Turns an XG push text message into a system notification that opens MainActivity. The message's
 * custom content is parsed as JSON into a MyMessage, wrapped in a PushEvent and put on the launch
 * intent as the Parcelable extra "PushData". The title and content become the notification text.
 * Every notification uses id 1, so only one shows at a time and cancelNotification removes it.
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
import com.lanvinex.flyapp.api.JsonParser;
import com.lanvinex.flyapp.event.PushEvent;
import com.lanvinex.flyapp.model.MyMessage;

public class NotificationHelper {

	/**
	 * Static field that each call overwrites, so it holds only the latest notification.
	 */
	private static Notification notification = null;

	public static void showNotification(Context ctx,  XGPushTextMessage pushMessage, int id) {

        String msgTitle=pushMessage.getTitle();
        String msg=pushMessage.getContent();
        // The custom content is the payload that parseMessage turns into a MyMessage below.
        String msgUrl=pushMessage.getCustomContent();

		NotificationManager notManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// 定义Notification的各种属性
		notification = new Notification(R.drawable.app_icon, msg, System.currentTimeMillis());
		// FLAG_AUTO_CANCEL 该通知能被状态栏的清除按钮给清除掉
		notification.flags |= Notification.FLAG_AUTO_CANCEL;// 点击通知后自动清除

		notification.flags |= Notification.FLAG_SHOW_LIGHTS;// 启用LED灯

		// DEFAULT_ALL requests the default sound, vibration and lights.
		notification.defaults = Notification.DEFAULT_ALL; // 通知设置为默认效果
		notification.ledARGB = Color.BLUE;
		notification.ledOnMS = 1000;

		// 封装数据
		PushEvent pushData = new PushEvent();
		// Null when the custom content is empty or null, so the PushEvent then carries no message.
		MyMessage message = parseMessage(msgUrl);
		pushData.setMessage(message);

		// 将数据封装到Bundle中
		Bundle bundle = new Bundle();
		// putParcelable needs PushEvent to be Parcelable, and the extra is stored under the key
		// "PushData".
		bundle.putParcelable("PushData", pushData);

		// 将上面的Bundle添加到点击通知后打开的Intent中
        Intent tent = new Intent();
        // NEW_TASK is needed to start an activity from a context that is not an activity, such as
        // the broadcast receiver's.
        tent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        tent.setClass(ctx.getApplicationContext(), MainActivity.class);
		tent.putExtras(bundle);

		// 给PendingIntent参数添加FLAG_CANCEL_CURRENT标志
		PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, tent, PendingIntent.FLAG_CANCEL_CURRENT);

		// 设置通知的事件消息
		notification.setLatestEventInfo(ctx, msgTitle, msg, contentIntent);

		// 把Notification传递给NotificationManager，通知ID固定为1
		notManager.notify(1, notification);

	}

	/**
	 * 取消通知
	 * @param ctx
	 */
	public static void cancelNotification(Context ctx) {
		NotificationManager notManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 1 matches the fixed id used by showNotification.
		notManager.cancel(1);
	}

	// 解析推送过来的消息体
	public static MyMessage parseMessage(String msgData) {
		if (!TextUtils.isEmpty(msgData)) {// 如果消息为空，则直接返回null
			// Any non-empty string goes to JsonParser as a MyMessage, and JsonParser alone decides
			// how malformed JSON is handled.
			return JsonParser.parseParcelable(MyMessage.class, msgData);
		} else {
			return null;
		}
	}
}
