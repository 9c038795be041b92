// Stand-in for the Umeng social SDK 4.x's UMSocialService. It keeps the content set for the next
// share and reports every call to the listener the code passes, on the main thread as the SDK does:
// - postShare: the share is handed over and reported done (status 200), so the code's flow goes on
//   (success toast, share record, callbacks); there is no platform here to cancel or refuse it.
// - doOauthVerify: the user signs in with the stand-in account of that platform: the authorisation
//   is granted and reported done with its uid and access token.
// - getPlatformInfo: an authorised platform answers its account's profile (status 200) under the
//   keys that platform uses (QQ: screen_name, profile_image_url, gender as text; Sina: the same with
//   a numeric gender; WeChat: nickname, headimgurl, sex, openid, unionid); without an authorisation
//   there is no user info (status NO_OAUTH, no data).
// - deleteOauth: the authorisation is removed (status 200).
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

    private static final String TAG = "UMSocialService";
    private static final int STATUS_OK = 200;
    private static final int STATUS_NO_OAUTH = -101;

    private final SocializeEntity entity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String shareContent;
    private UMImage shareImage;
    private BaseShareContent shareMedia;

    UMSocialService(String descriptor) {
        this.entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    public void setShareMedia(BaseShareContent shareMedia) {
        this.shareMedia = shareMedia;
    }

    public void postShare(Context context, final SHARE_MEDIA platform, final SocializeListeners.SnsPostListener listener) {
        ContextUtil.setContext(context);
        Log.d(TAG, "share to " + platform + ": " + (shareMedia != null ? shareMedia.getClass().getSimpleName() : shareContent)
                + (shareImage != null ? " with image" : ""));
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(platform, STATUS_OK, entity);
            }
        });
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        ContextUtil.setContext(context);
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                OauthHelper.grant(platform);
                Bundle value = new Bundle();
                value.putString("uid", uid(platform));
                value.putString("access_token", "token-" + uid(platform));
                listener.onComplete(value, platform);
            }
        });
    }

    public void getPlatformInfo(final Context context, final SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        ContextUtil.setContext(context);
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                // Only an authorised platform answers its user's fields.
                listener.onComplete(OauthHelper.isAuthenticated(context, platform) ? STATUS_OK : STATUS_NO_OAUTH,
                        OauthHelper.isAuthenticated(context, platform) ? profile(platform) : null);
            }
        });
    }

    public void deleteOauth(final Context context, final SHARE_MEDIA platform, final SocializeListeners.SocializeClientListener listener) {
        ContextUtil.setContext(context);
        OauthHelper.remove(context, platform);
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(STATUS_OK, entity);
            }
        });
    }

    /** The stand-in account's id on a platform. */
    private static String uid(SHARE_MEDIA platform) {
        return "standin-" + platform.name().toLowerCase();
    }

    private static Map<String, Object> profile(SHARE_MEDIA platform) {
        Map<String, Object> info = new HashMap<>();
        info.put("uid", uid(platform));
        if (platform == SHARE_MEDIA.WEIXIN) {
            info.put("openid", uid(platform));
            info.put("unionid", uid(platform));
            info.put("nickname", "体验用户");
            info.put("headimgurl", "");
            info.put("sex", 1);
        } else {
            info.put("screen_name", "体验用户");
            info.put("profile_image_url", "");
            info.put("gender", platform == SHARE_MEDIA.QQ ? "男" : "1");
        }
        return info;
    }
}
