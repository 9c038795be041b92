/*
 * Lets the user save a web page image from a long press. registerImageLongClick installs a WebView
 * hit-test callback, and a confirm dialog leads to saveImage. saveImage stores the image off the
 * main thread and reports the outcome with a toast.
 */
package app.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.qcloud.tim.uikit.component.dialog.DialogFactory;
import com.lanvinex.flyapp.R;

import web.longpress.LongPressRegistry;

public class ImageSaveUtils {
    public static void registerImageLongClick() {
        LongPressRegistry.register((view, webView, activity) -> {
            // 判断是否是点击到了图片，判断是否有图片连接
            WebView.HitTestResult result = webView.getHitTestResult();// 获取所点击的内容节点
            // The callback returns true whenever a hit-test result exists, even when it is not an
            // image, and returns false only when there is none.
            if (result != null) {
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    DialogFactory.createMsgdDialog(activity, "温馨提示", "保存图片到相册","取消",R.color.text_color_gray, "确认", v -> {
                        VdsAgent.lambdaOnClick(v);
                        saveImage(activity, result);
                    }, null);
                }
                return true;
            }
            return false;
        });
    }

    public static void saveImage(Activity activity, WebView.HitTestResult result) {
        // getExtra is read on the calling thread, before the worker thread starts.
        String url = result.getExtra();
        new Thread(() -> {
            Uri uri = null;
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    uri = ImageSaver.saveUrlImage(activity, url);
                } else {
                    uri = ImageSaver.saveBase64Image(activity, url);
                }
            }
            Uri finalUri = uri;
            // Toasts must be shown on the UI thread, so the result is handed back through
            // runOnUiThread, and a null Uri means the save failed.
            activity.runOnUiThread(() -> {
                if (finalUri != null) {
                    Toast toast = Toast.makeText(activity, "保存图片成功", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    Toast toast = Toast.makeText(activity, "保存图片失败", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            });
        }).start();
    }

}
