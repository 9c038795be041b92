/*
 * Shows an in-call floating window for an audio or video call, or asks for the overlay permission
 * when it is missing. startFloatService checks the permission and whether a float service is
 * already running. It then starts the matching call activity's service with the call view and
 * builds a FloatCallView. It optionally hands the caller a callback that pushes time text into
 * that view, and passes the view to FloatWindowService. Clicking the floating view may stop that
 * same service, depending on ChatFactory's state.
 */
package com.tencent.floatwindow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.liteav.trtcaudiocalldemo.ui.TRTCAudioCallActivity;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class FloatUtils {
    /**
     * The click handler does nothing when ChatFactory status is 3. Otherwise it calls finishSecond
     * and stops the float service only if that returns false.
     */
    private static FloatCallView createFloatView(final Context mContext, final boolean isVideo, final View trtcView) {
        FloatCallView view = new FloatCallView(mContext, isVideo, trtcView);
        view.setOnClickListener(new FloatCallView.OnClickListener() {
            @Override
            public void onClick() {
                if (ChatFactory.getStatus() == 3)
                    return;
                if (!ChatFactory.finishSecond())
                    stopService(mContext);
            }
        });
        return view;
    }

    /**
     * 显示一个对话框,提示没有开启浮窗权限
     *
     * @param context 上下文
     */
    public static void showPermissionDialog(final Context context, String name) {
        // The message embeds the feature label passed as name. The positive button closes the
        // dialog before opening the float permission request, and the negative button only closes
        // it.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("浮窗权限未获取")
                .setMessage("你的手机没有授权示例应用获得浮窗权限，" + name + "最小化不能正常使用")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.cancel();
                        PermissionRequest.requestFloatPermission(context);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.cancel();
                    }
                })
                .create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Implemented by the caller, which receives an OnCallBack it can later invoke to push text
     * into the floating view.
     */
    public interface OnSetListener<T> {
        /**
         * set the callback
         */
        void setOnCallBack(OnCallBack<T> message);
    }

    public interface OnCallBack<T> {
        /**
         * call back to caller
         */
        void onCall(T message);
    }

    public static boolean startFloatService(Context mContext, boolean isVideo, View trtcView, OnSetListener<String> listener) {
        if (PermissionUtils.hasPermission(mContext)) {
            // Only one float service at a time. A second request shows a toast and returns false,
            // leaving the running window untouched.
            if (FloatWindowService.hasFloatService()) {
                ToastUtil.toastShortMessage("正在通话中");
                return false;
            }
            if (isVideo)
                TRTCVideoCallActivity.startService(trtcView);
            else
                TRTCAudioCallActivity.startService(trtcView);
            final FloatCallView mFloatCallView = createFloatView(mContext, isVideo, trtcView);
            // With a null listener, nothing outside gets a handle to update the view's time text.
            // The callback captures this particular view, so every onCall message goes to it.
            if (listener != null)
                listener.setOnCallBack(new OnCallBack<String>() {
                    @Override
                    public void onCall(String message) {
                        mFloatCallView.setTextTime(message);
                    }
                });
            FloatWindowService.startFloatService(mContext, mFloatCallView);
            return true;
        } else {
            // The dialog label depends on isVideo. The call service is not started when the
            // permission is missing.
            showPermissionDialog(mContext, isVideo ? "视频面试" : "音频面试");
            return false;
        }
    }

    public static void stopService(Context mContext) {
        FloatWindowService.stopService(mContext);
    }
}
