// Stand-in for the Umeng share SDK 6.x's UMShareAPI. It answers on the main thread, as the SDK does:
// - isInstall: whether the platform's app is installed, asked of the package manager.
// - getPlatformInfo: the user signs in with the platform's stand-in account (as the 4.x stand-in
//   UMSocialService does): onComplete (ACTION_GET_PROFILE) with its profile under the SDK's keys.
// - deleteOauth: no authorisation is kept, so removing it is done at once (onComplete, ACTION_DELETE,
//   no data).
// - onActivityResult: no platform app was started, so no result is waited for.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.Log;

public class UMShareAPI {

    private static final String TAG = "UMShareAPI";
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String packageName = packageOf(platform);
        Context context = activity != null ? activity : ContextUtil.getContext();
        if (packageName == null || context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        Log.d(TAG, "sign in with " + platform);
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String uid = "standin-" + platform.name().toLowerCase();
                java.util.Map<String, String> profile = new java.util.HashMap<>();
                profile.put("uid", uid);
                profile.put("openid", uid);
                profile.put("unionid", uid);
                profile.put("accessToken", "token-" + uid);
                profile.put("name", "体验用户");
                profile.put("gender", "男");
                profile.put("iconurl", "");
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        Log.d(TAG, "sign out of " + platform);
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String packageOf(SHARE_MEDIA platform) {
        if (platform == null) {
            return null;
        }
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case RENREN:
                return "com.renren.mobile.android";
            case FACEBOOK:
                return "com.facebook.katana";
            default:
                return null;
        }
    }
}
