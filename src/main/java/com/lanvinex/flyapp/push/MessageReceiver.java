/*
 * Receives callbacks from the Tencent XG push SDK. A pass-through text message sets a stored
 * read-state flag to true, adds one to a stored message count, posts a PushEvent on the default
 * EventBus and shows a system notification. A successful registration makes PushRegistry report
 * the device token. The shown, clicked, unregister and tag callbacks do nothing.
 */
package com.lanvinex.flyapp.push;

import android.content.Context;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.event.PushEvent;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import de.greenrobot.event.EventBus;

public class MessageReceiver extends XGPushBaseReceiver {

    public static final String TAG = "TPushReceiver";

    private void showToast(final Context context, final String msg)
    {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * 收到透传消息时的回调
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        UserPreferenceUtil.putBoolean(context,R.string.push_message_read_state,true);
        int count = UserPreferenceUtil.getInt(context, R.string.FlyApp_message_count);
        // Read-then-write increment: a stored count of 4 becomes 5.
        UserPreferenceUtil.putInt(context,R.string.FlyApp_message_count,count+1);
        // Subscribers hear of the new message before the notification is built.
        EventBus.getDefault().post(new PushEvent());
        // NotificationHelper posts under the fixed id 1 whatever this argument is, so each new
        // message replaces the previous notification.
        NotificationHelper.showNotification(context,message,1);
    }

    /**
     * 通知展示时的回调
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
         //通知在通知栏展示后回调

    }

    /**
     * 通知点击时的回调
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
      //通知被点击后会回调这个方法

    }

    /**
     * 反注册的回调
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    /**
     * 设置标签的回调
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }

    /**
     * 删除标签的回调
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    /**
     * 注册的回调
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {


        // Only a successful registration, with error code 0 and both context and result present,
        // reports the token. Any other result is dropped without notice.
        if (context == null || message == null || errorCode != 0) {
            return;
        }

        // PushRegistry reads the token from XGPushConfig itself rather than from message, and does
        // nothing if init has not stored a context.
        PushRegistry.getInstance().reportToken();
    }

}
