/*
 * Implements Share with the social SDK. A new instance collects content, title, image, link, class
 * and id through chained setters. shareSimple then builds a service controller, authorizes the
 * platform when needed and posts. WeChat and Moments get their own content objects with an app
 * icon fallback image, while other platforms get plain text and an optional image. A successful
 * post whose class is not NORMAL is reported to the server through shareRecord, and the optional
 * listener hears the result; generateShortUrl reads the same class and id, so set them first.
 */
package com.lanvinex.flyapp.share;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.RenrenSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.nets.ServerConfig;
import com.lanvinex.flyapp.util.ToastUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class ShareImpl implements Share {
    /**
     * Content class codes. NORMAL skips server recording and adds no short-link path; the others
     * pick a short-link path and are sent as nClass when a share is recorded.
     */
    public static final int NORMAL = -1;
    public static final int JOB = 0;
    public static final int POSITION_FAIR = 1;
    public static final int CAREER_TALK = 2;
    public static final int COMPANY = 3;
    private String content;
    private String title;
    private String imageUrl;
    private String targetUrl;
    /**
     * Defaults to 0, which equals JOB, unless setShareClass is called.
     */
    private int nClass;
    private int id;
    /**
     * Holds the instance most recently made by getInstance; the post callback records through this
     * reference.
     */
    private static Share share;
    private OnShareListener shareListener;

    private ShareImpl() {

    }

    /**
     * Makes a new instance on every call, so values set for an earlier share do not carry over,
     * and overwrites the static reference.
     */
    public static Share getInstance() {
        share = new ShareImpl();
        return share;
    }

    /**
     * Builds a controller for each share: it turns off SDK logging and toasts, registers Sina and
     * Renren SSO handlers, and adds two WeChat handlers built with the same app ID and secret.
     */
    private UMSocialService init(Context context) {
        Log.LOG = false;
        UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        mController.getConfig().closeToast();
        // 设置新浪SSO handler
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        // 通过appid和secret建立人人网api实例
        RenrenSsoHandler renrenSsoHandler = new RenrenSsoHandler(context, "YOUR_RENREN_APP_ID", "YOUR_RENREN_APP_KEY",
                "YOUR_RENREN_APP_SECRET");
        mController.getConfig().setSsoHandler(renrenSsoHandler);
        // 微信
        String appID = "YOUR_WEIXIN_APP_ID";
        String appSecret = "YOUR_WEIXIN_APP_SECRET";
        UMWXHandler wxHandler = new UMWXHandler(context, appID, appSecret);
        wxHandler.addToSocialSDK();
        UMWXHandler wxCircleHandler = new UMWXHandler(context, appID, appSecret);
        // Points this second handler at Moments, the WEIXIN_CIRCLE platform.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
        return mController;
    }

    @Override
    public void shareSimple(final Context context, final SHARE_MEDIA platform) {
        final UMSocialService mController = init(context);
        // WeChat and Moments post at once. Other platforms post only when OauthHelper reports an
        // existing authorization; otherwise they authorize first and post from onComplete.
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE || isAuthorized(context, platform)) {
            startShare(context, mController, platform);
        } else {
            // 执行授权
            mController.doOauthVerify(context, platform, new SocializeListeners.UMAuthListener() {

                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onError(SocializeException e, SHARE_MEDIA share_media) {
                    ToastUtil.showToastShort(context, "授权错误");
                }

                @Override
                public void onComplete(Bundle bundle, SHARE_MEDIA share_media) {
                    ToastUtil.showToastShort(context, "授权成功");
                    startShare(context, mController, platform);

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtil.showToastShort(context, "取消");
                }
            });
        }

    }

    @Override
    public Share setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public Share setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public Share setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    public Share setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    @Override
    public Share setShareClass(int nClass) {
        this.nClass = nClass;
        return this;
    }

    @Override
    public Share setShareId(int id) {
        this.id = id;
        return this;
    }

    /**
     * Copies the stored fields into platform-specific media on the controller, then posts. Null or
     * empty strings fail TextUtils.isEmpty and are left unset.
     */
    private void startShare(final Context context, UMSocialService mController, final SHARE_MEDIA platform) {
        // 设置分享内容
        switch (platform) {
            case WEIXIN:
                WeiXinShareContent weixinContent = new WeiXinShareContent();
                if (!TextUtils.isEmpty(content)) {
                    weixinContent.setShareContent(content);
                }

                if (!TextUtils.isEmpty(title)) {
                    weixinContent.setTitle(title);
                }
                if (!TextUtils.isEmpty(targetUrl)) {
                    weixinContent.setTargetUrl(targetUrl);
                }
                // 设置分享图片
                weixinContent.setShareImage(!TextUtils.isEmpty(imageUrl) ? new UMImage(context, imageUrl) : new UMImage(
                        context, R.drawable.app_icon));
                mController.setShareMedia(weixinContent);
                break;

            case WEIXIN_CIRCLE:
                CircleShareContent circleMedia = new CircleShareContent();
                if (!TextUtils.isEmpty(content)) {
                    circleMedia.setShareContent(content);
                }
                if (!TextUtils.isEmpty(title)) {
                    circleMedia.setTitle(title);
                }
                if (!TextUtils.isEmpty(targetUrl)) {
                    circleMedia.setTargetUrl(targetUrl);
                }
                // 设置分享图片
                circleMedia.setShareImage(!TextUtils.isEmpty(imageUrl) ? new UMImage(context, imageUrl) : new UMImage(
                        context, R.drawable.app_icon));
                mController.setShareMedia(circleMedia);
                break;
            default:
                // 设置分享内容
                if (!TextUtils.isEmpty(content)) {
                    mController.setShareContent(content);
                }
                // 设置分享图片, 参数2为图片的url地址
                if (!TextUtils.isEmpty(imageUrl)) {
                    mController.setShareImage(!TextUtils.isEmpty(imageUrl) ? new UMImage(context, imageUrl) : new UMImage(
                            context, R.drawable.app_icon));
                }
                break;
        }
        mController.postShare(context, platform, new SocializeListeners.SnsPostListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity socializeEntity) {
                // Only status 200 counts as success. Any other code skips the toast and the record
                // and goes straight to the listener below.
                if (eCode == 200) {
                    // 如果成功分享写数据
                    ToastUtil.showToastShort(context, "分享成功");
                    // A NORMAL share is not recorded; shareListener is still told before returning.
                    if (nClass == ShareImpl.NORMAL) {
                        if (shareListener != null)
                            shareListener.onComplete(platform, eCode, socializeEntity);
                        return;
                    }
                    // The record holds the user id, the id from setShareId and the class, and the
                    // TreeMap keeps its keys sorted.
                    TreeMap<String, Serializable> treeMap = new TreeMap<>();
                    treeMap.put("nUserID", FlyApp.getUserId(context));
                    treeMap.put("nNewsID", id);
                    treeMap.put("nClass", nClass);
                    // nType is added only for these four platforms; a share to any other platform
                    // is recorded without it.
                    switch (platform) {
                        case WEIXIN:
                            treeMap.put("nType", "2");
                            break;
                        case WEIXIN_CIRCLE:
                            treeMap.put("nType", "1");
                            break;
                        case RENREN:
                            treeMap.put("nType", "3");
                            break;
                        case SINA:
                            treeMap.put("nType", "4");
                            break;
                        default:
                            break;
                    }
                    // Goes through the static instance set by getInstance, not through this
                    // object.
                    share.shareRecord(context, treeMap);
                }

                // Reached for every status code, including failed posts; a successful NORMAL share
                // notifies the listener above instead.
                if (shareListener != null)
                    shareListener.onComplete(platform, eCode, socializeEntity);
            }
        });
    }

    /**
     * Asks OauthHelper whether the platform already has a stored authorization for this context.
     */
    private boolean isAuthorized(Context context, SHARE_MEDIA platform) {
        return OauthHelper.isAuthenticated(context, platform);
    }

    /**
     * Builds the server address, then index.php/, a class path, sh= and the URL-encoded string
     * id|p1|...|pn. Example: id 7, class JOB and params "a","b" give
     * ...index.php/Share-Job?sh=7%7Ca%7Cb. For NORMAL, or any unlisted class, no path is added. A
     * null or empty params array returns null.
     */
    @Override
    public String generateShortUrl(String... params) {
        if (params == null || params.length == 0)
            return null;
        int len = params.length;
        StringBuilder builder = new StringBuilder();
        StringBuilder builderParam = new StringBuilder();
        builder.append(ServerConfig.getIpAddress() + "index.php/");
        switch (nClass) {
            case ShareImpl.JOB:
                builder.append("Share-Job?");
                break;
            case ShareImpl.POSITION_FAIR:
                builder.append("Share-JobFair?");
                break;
            case ShareImpl.CAREER_TALK:
                builder.append("Share-JobPreach?");
                break;
            case ShareImpl.COMPANY:
                builder.append("Share-Company?");
                break;
            case ShareImpl.NORMAL:
                break;
        }
        builder.append("sh=");
        // The id always comes first, so the separator after it is always written; the loop puts
        // "|" only between params.
        builderParam.append(id).append("|");
        for (int i = 0; i < len; i++) {
            builderParam.append(params[i]);
            if (i != len - 1)
                builderParam.append("|");
        }
        String s = builderParam.toString();
        try {
            // UTF-8 is always supported by the Java platform, so the catch should not run; if it
            // did, the URL would end at sh=.
            builder.append(URLEncoder.encode(s, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Passes the map to HttpRequest.AsyncHttpRequest under the method name News.shareNews, with
     * null as the last argument.
     */
    @Override
    public void shareRecord(Context context, TreeMap<String, Serializable> treeMap) {
        // 调用分享接口
        HttpRequest.AsyncHttpRequest(context, "News.shareNews", treeMap, null);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns off notifications.
     */
    @Override
    public void setOnShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * Gets the platform, the SDK status code (this class treats 200 as success) and the entity
     * once a post ends.
     */
    public interface OnShareListener {
        void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity socializeEntity);
    }

}
