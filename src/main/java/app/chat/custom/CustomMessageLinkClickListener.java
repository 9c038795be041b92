/*
 * Opens the link of a tapped custom message. A null payload logs an error under the helper's tag
 * and shows an "unsupported" toast, and so does a link that is not an http or https URL with a
 * host. Otherwise an ACTION_VIEW browsable intent for that URI is started.
 */
package app.chat.custom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.helper.LogLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lanvinex.flyapp.MainApplication;

/**
 * 自定义消息 消息点击监听
 */
public final class CustomMessageLinkClickListener implements View.OnClickListener{
    public final CustomMessageData data;

    public CustomMessageLinkClickListener(CustomMessageData data) {
        this.data = data;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        if (data == null) {
            LogLog.e(CustomMessageViewHelper.getTag(), "Do what?");
            ToastUtil.toastShortMessage("不支持的自定义消息");

        } else {
            // 链接跳转
            Uri uri = data.link == null ? null : Uri.parse(data.link);
            // A null link becomes a null Uri here, and isWebLink rejects it rather than letting
            // setData receive null.
            if (!isWebLink(uri)) {
                LogLog.e(CustomMessageViewHelper.getTag(), "unsupported link: " + data.link);
                ToastUtil.toastShortMessage("不支持的自定义消息");
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            // The activity is started from the application context, not from an activity, which
            // Android only allows with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainApplication.getInstance().startActivity(intent);
        }
    }

    private static boolean isWebLink(Uri uri) {
        if (uri == null || uri.getHost() == null || uri.getHost().isEmpty()) {
            return false;
        }
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
