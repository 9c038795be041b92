package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.helper.ChatFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import app.util.GatedLog;

import java.util.Map;

/**
 * Share helpers: whether WeChat or QQ is installed, and the share from a chat (share2), which
 * takes the same platform numbers as ShareModule (ChatFactory.Share) and reports to the chat's
 * OnShareCallBack: 200 with "分享成功", -1 on an error or a missing app, -2 when cancelled.
 */
public class ShareUtils {

    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Platform 6 shares a mini program; ext then holds "appid", and may hold "image" and "path".
     * Every other platform shares the url as a web page.
     */
    public static void share2(Activity activity, String title, String content, String url, String imageUrl, int platform, Map ext, ChatFactory.OnShareCallBack call) {
        SHARE_MEDIA media = getSharePlatform(platform);
        String check = null;
        if (!isWeixinInstalled(activity) && (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE)) {
            check = "您没有安装微信";
        }
        if (!isQqInstalled(activity) && (media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.QZONE)) {
            check = "您没有安装QQ";
        }
        if (check != null) {
            if (call != null) {
                call.onCallBack(-1, check);
            }
            return;
        }
        ShareAction action = new ShareAction(activity).setPlatform(media).setCallback(new ShareCallBackListener(call));
        if (platform == ChatFactory.Share.WECHAT_MINI_PROGRAM) {
            UMMin umMin = new UMMin(url);
            Object image = ext != null ? ext.get("image") : null;
            umMin.setThumb(new UMImage(activity, image != null ? String.valueOf(image) : imageUrl));
            umMin.setTitle(title);
            umMin.setDescription(content);
            if (ext != null && ext.get("path") != null) {
                umMin.setPath(String.valueOf(ext.get("path")));
            }
            if (ext != null && ext.get("appid") != null) {
                umMin.setUserName(String.valueOf(ext.get("appid")));
            }
            action.withMedia(umMin);
        } else {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
                web.setThumb(new UMImage(activity, imageUrl));
            }
            web.setDescription(content);
            action.withMedia(web);
        }
        action.share();
    }

    /**
     * The same numbers as ShareModule.getSharePlatform; the mini program and image shares go to
     * their platform.
     */
    private static SHARE_MEDIA getSharePlatform(int platform) {
        switch (platform) {
            case ChatFactory.Share.QQ:
            case ChatFactory.Share.QQ_IMAGE:
                return SHARE_MEDIA.QQ;
            case ChatFactory.Share.SINA:
                return SHARE_MEDIA.SINA;
            case ChatFactory.Share.WECHAT:
            case ChatFactory.Share.WECHAT_MINI_PROGRAM:
            case ChatFactory.Share.WECHAT_IMAGE:
                return SHARE_MEDIA.WEIXIN;
            case ChatFactory.Share.WECHATMOMENT:
            case ChatFactory.Share.WECHATMOMENT_IMAGE:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case ChatFactory.Share.QQZONE:
            case ChatFactory.Share.QQZONE_IMAGE:
                return SHARE_MEDIA.QZONE;
            case ChatFactory.Share.FACEBOOK:
                return SHARE_MEDIA.FACEBOOK;
            default:
                return null;
        }
    }

    /**
     * Turns the share outcome into the chat callback's status and message.
     */
    private static final class ShareCallBackListener implements UMShareListener {
        private final ChatFactory.OnShareCallBack call;

        ShareCallBackListener(ChatFactory.OnShareCallBack call) {
            this.call = call;
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
            GatedLog.debug("ShareUtils", "start share " + media);
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            if (call != null) {
                call.onCallBack(200, "分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            GatedLog.debug("ShareUtils", "onError " + media + " " + t);
            if (call != null) {
                call.onCallBack(-1, "分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            if (call != null) {
                call.onCallBack(-2, "分享取消");
            }
        }
    }
}
