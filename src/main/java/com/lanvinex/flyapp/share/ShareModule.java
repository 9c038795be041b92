/*
 * React Native bridge module, registered as "sharemodule", that shares through the UMShare
 * library. share turns an integer platform code into a SHARE_MEDIA target and checks that WeChat
 * or QQ is installed for those targets. It then builds a mini-program, image or web-page payload
 * and wraps it in a task posted to the main-thread handler, so the share runs after share has
 * returned. A ShareListener built from the JavaScript callback gets the share outcome.
 * initActivity must set the static activity before onActivityResult runs, since results are
 * forwarded to UMShareAPI through it.
 */
package com.lanvinex.flyapp.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.lanvinex.flyapp.R;

import app.share.ImageShareTask;
import app.share.MiniProgramShareTask;
import app.share.ShareListener;
import app.share.ShareUtils;
import app.share.WebShareTask;
import app.util.GatedLog;
import app.util.ImageSaver;

import java.io.File;

public class ShareModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    public Context context;
    /**
     * Static, so it is shared by every instance; only initActivity assigns it.
     */
    public static Activity mActivity;

    public ShareModule(ReactApplicationContext context) {
        super(context);
        this.context = context;

    }


    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread the bridge
     * calls share from.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public String getName() {
        return "sharemodule";
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Fails if initActivity has not yet set mActivity.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }


    // Platform codes: 6 shares a mini program, 7 to 10 share an image, the rest share a web page.
    @ReactMethod
    public void share(String title, final String content, String url, final String imageUrl, final int platFormInt, ReadableMap readableMap, final Callback callback) {
        GatedLog.error("ShareModule", "share in java");
        // A null or empty url is replaced with a fixed landing page so the payload always has a
        // target.
        if (url == null || url == "" || "".equals(url)) {
            url = "http://www.landing.example";
        }
        String check = null;
        // Codes 6 and 8 map to WEIXIN and 7 to WEIXIN_CIRCLE, so the mini-program and image codes
        // are checked too; for example, code 8 without WeChat installed gets the message back.
        if (!ShareUtils.isWeixinInstalled(context) && (getSharePlatform(platFormInt) == SHARE_MEDIA.WEIXIN || getSharePlatform(platFormInt) == SHARE_MEDIA.WEIXIN_CIRCLE)) {
            check = "您没有安装微信";
        }
        // Codes 9 and 10 map to QQ and QZONE, so they get this check as well.
        if (!ShareUtils.isQqInstalled(context) && (getSharePlatform(platFormInt) == SHARE_MEDIA.QQ || getSharePlatform(platFormInt) == SHARE_MEDIA.QZONE)) {
            check = "您没有安装QQ";
        }

        if (!TextUtils.isEmpty(check)) {
            // A failed install check invokes the callback once with only a message string, and no
            // listener or task is created.
            callback.invoke(check);
            return;
        }
        ShareListener shareListener = new ShareListener(this, callback, platFormInt);
        if (platFormInt == 6) {
            shareMini(title, content, url, imageUrl, readableMap, shareListener);
            return;
        }
        if (platFormInt == 7) {
            shareWeixinCircleImage(SHARE_MEDIA.WEIXIN_CIRCLE, title, content, url, imageUrl, readableMap, shareListener);
            return;
        }
        if (platFormInt == 8 || platFormInt == 9 || platFormInt == 10) {
            shareWeixinCircleImage(getSharePlatform(platFormInt), title, content, url, imageUrl, readableMap, shareListener);
            return;
        }
        final UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // Only URLs starting with "http" become a thumbnail; anything else shares the page without
        // one.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            web.setThumb(new UMImage(context, imageUrl));
        }

        web.setDescription(content);

        WebShareTask webShareTask = new WebShareTask(this,platFormInt,web,shareListener);
        runOnMainThread(webShareTask);

    }


    /**
     * The map carries optional keys: image, type ("base64" marks inline data), path and appid.
     */
    public void shareMini(final String title, final String content, String url, final String imageUrl, final ReadableMap imageBase64, UMShareListener shareListener) {
        final UMMin umMin = new UMMin(url);
        //封面图片，可以使网络图片
        GatedLog.error("ShareModule", "" + imageBase64);
        if (imageBase64.hasKey("image")) {
            String iamgeObj;
            if (imageBase64.hasKey("type") && TextUtils.equals("base64", imageBase64.getString("type"))) {
                // Base64 data is written out as a JPEG at quality 60, and the returned URI stands
                // in for the image.
                Uri uri = ImageSaver.saveBase64Image(getReactApplicationContext(), "", imageBase64.getString("image"), Bitmap.CompressFormat.JPEG, 60);
                if (uri != null) {
                    iamgeObj = uri.toString();
                } else {
                    ToastUtil.toastShortMessage("分享失败");
                    // Returns without posting a task, so the listener receives no result from this
                    // path.
                    return;
                }
            } else {
                iamgeObj = imageBase64.getString("image");
            }
            UMImage image;
            if (!TextUtils.isEmpty(iamgeObj)) {
                String iamgeObjLowerCase = iamgeObj.toLowerCase();
                GatedLog.error("ShareModule", "" + iamgeObj);
                if (iamgeObjLowerCase.startsWith("https://") || iamgeObjLowerCase.startsWith("http://")) {
                    image = new UMImage(context, iamgeObj);
                } else {
                    File file = new File(Uri.parse(iamgeObj).getPath());
                    GatedLog.error("ShareModule", "" + file.getAbsolutePath());
                    // Integer division by 1024, so 153600 bytes logs as "150kb".
                    GatedLog.error("ShareModule", "" + file.length() / 1024 + "kb");

                    image = new UMImage(context, file);
                }
            } else {

                // An empty image string falls back to imageUrl as the cover.
                image = new UMImage(context, imageUrl);
            }
            umMin.setThumb(image);
        } else {
            umMin.setThumb(new UMImage(context, imageUrl));
        }

        umMin.setTitle(title);
        //描述
        umMin.setDescription(content);

        if (imageBase64.hasKey("path")) {
            umMin.setPath(imageBase64.getString("path"));
        }

        if (imageBase64.hasKey("appid")) {
            // The appid key, when present, names the target mini program; otherwise a fixed
            // placeholder is used.
            umMin.setUserName(imageBase64.getString("appid"));
        } else {
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
        }

        MiniProgramShareTask task = new MiniProgramShareTask(this,umMin,shareListener);

        runOnMainThread(task);
    }

    /**
     * Acts only when the map holds an "image" key; without it, no task is posted and the listener
     * is never called.
     */
    public void shareWeixinCircleImage(SHARE_MEDIA target, String title, String mText, String url, String imageUrl, ReadableMap imageBase64, UMShareListener shareListener) {

        if (imageBase64.hasKey("image")) {
            String iamgeObj;
            if (imageBase64.hasKey("type") && TextUtils.equals("base64", imageBase64.getString("type"))) {
                // Base64 handling matches shareMini: JPEG at quality 60, and on failure a toast
                // and a return with no task.
                Uri uri = ImageSaver.saveBase64Image(getReactApplicationContext(), "", imageBase64.getString("image"), Bitmap.CompressFormat.JPEG, 60);
                if (uri != null) {
                    iamgeObj = uri.toString();
                } else {
                    ToastUtil.toastShortMessage("分享失败");
                    return;
                }
            } else {
                iamgeObj = imageBase64.getString("image");
            }
            UMImage image;
            if (!TextUtils.isEmpty(iamgeObj)) {
                String iamgeObjLowerCase = iamgeObj.toLowerCase();
                if (iamgeObjLowerCase.startsWith("https://") || iamgeObjLowerCase.startsWith("http://")) {
                    image = new UMImage(context, iamgeObj);
                } else {
                    File file = new File(Uri.parse(iamgeObj).getPath());
                    GatedLog.error("ShareModule", "" + file.getAbsolutePath());
                    GatedLog.error("ShareModule", "" + file.length() / 1024 + "kb");
                    image = new UMImage(context, file);
                }
            } else {
                // An empty image string falls back to the app icon drawable rather than to
                // imageUrl.
                image = new UMImage(context, R.drawable.app_icon);
            }
            if (!TextUtils.isEmpty(mText)) {
                image.mText = mText;
            } else {
                image.mText = "分享图片";
            }
            // The UMImage is set to PNG output with a quality-based compress style.
            image.compressFormat = Bitmap.CompressFormat.PNG;
            image.compressStyle = UMImage.CompressStyle.QUALITY;

            if (!TextUtils.isEmpty(imageUrl)) {
                // imageUrl, when given, is only the thumbnail of the shared image.
                image.setThumb(new UMImage(context, imageUrl));
            }

            if (TextUtils.isEmpty(title)) {
                title = "分享图片";
            }
            ImageShareTask imageShareTask = new ImageShareTask(this,title,image,target,shareListener);
            runOnMainThread(imageShareTask);
        }
    }

    /**
     * Unlisted codes, such as 11 or -1, return null; share then passes both install checks and
     * treats them as a web-page share.
     */
    public final SHARE_MEDIA getSharePlatform(int platFormInt) {
        SHARE_MEDIA media = null;
        switch (platFormInt) {
            case 0:
            case 9:
                media = SHARE_MEDIA.QQ;
                break;
            case 1:
                media = SHARE_MEDIA.SINA;
                break;
            case 2:
            case 6:
            case 8:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case 3:
            case 7:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 4:
            case 10:
                media = SHARE_MEDIA.QZONE;
                break;
            case 5:
                media = SHARE_MEDIA.FACEBOOK;
                break;
        }
        return media;
    }


    private Bitmap drawImage(ReadableMap map) {

        DisplayMetrics metrics = new DisplayMetrics();

        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Full screen size in ARGB_8888, at 4 bytes per pixel, so a 1080×1920 display allocates
        // 8,294,400 bytes; mActivity must already be set.
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        return bitmap;
    }


    public static void initActivity(Activity activity) {
        mActivity =  activity;
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
    }

    public static void runOnMainThread(Runnable runnable) {
        // post only queues the task, so any failure inside it happens after share has returned to
        // JavaScript.
        mHandler.post(runnable);
    }


}
