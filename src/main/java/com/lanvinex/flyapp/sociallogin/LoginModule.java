/*
 * Bridges social-SDK login to React Native under the name "loginmodule", exposing login and
 * deleteOauth to JavaScript with a Promise each. Both hand this module and the promise to helper
 * objects (LoginTask, DeleteOauthListener) and never settle the promise here themselves. Login is
 * posted to the main thread through the shared static Handler. deleteOauth and onActivityResult
 * read the static mActivity, so initActivity must be called before either is used.
 */
package com.lanvinex.flyapp.sociallogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.social.login.LoginTask;
import app.social.login.DeleteOauthListener;
import app.util.GatedLog;

import java.util.Map;

public class LoginModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    public Context context;
    /**
     * Bound to the main looper and shared by every instance, so anything posted here runs on the
     * UI thread whatever thread posts it.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Static and null until initActivity sets it; deleteOauth and onActivityResult both depend on
     * it.
     */
    public static Activity mActivity;


    public LoginModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    /**
     * Maps the JavaScript platform code to an SDK platform: 0 gives QQ and 1 gives WEIXIN. Any
     * other value returns null, which callers pass on unchanged.
     */
    public final SHARE_MEDIA getSharePlatform(int platform) {
        switch (platform) {
            case 0:
                return SHARE_MEDIA.QQ;
            case 1:
                return SHARE_MEDIA.WEIXIN;
            default:
                return null;
        }
    }

    public static void initActivity(Activity activity) {
        mActivity = activity;
    }
    public static void runOnMainThread(Runnable r) {
        mHandler.post(r);
    }

    @Override
    public String getName() {
        return "loginmodule";
    }

    /**
     * Copies a fixed set of profile keys into a bridge map, and a key missing from data becomes a
     * null string. The SDK key "gender" is stored as "unionGender". Null data yields an empty map.
     */
    public final WritableMap setResultMap(Map<String, String> data) {
        WritableMap result = Arguments.createMap();
        if (data != null) {
            result.putString("openid", data.get("openid"));
            result.putString("unionid", data.get("unionid"));
            result.putString("uid", data.get("uid"));
            result.putString("accessToken", data.get("accessToken"));
            result.putString("name", data.get("name"));
            result.putString("city", data.get("city"));
            result.putString("province", data.get("province"));
            result.putString("country", data.get("country"));
            result.putString("province", data.get("province"));
            result.putString("unionGender", data.get("gender"));
            result.putString("iconurl", data.get("iconurl"));
            result.putString("language", data.get("language"));
        }
        return result;
    }

    @ReactMethod
    public void deleteOauth(int platform, final Promise promise) {
        GatedLog.debug("LoginModule", "start deleteOauth Login ");

        UMShareAPI.get(context).deleteOauth(mActivity, getSharePlatform(platform), new DeleteOauthListener(this, promise));
    }

    @ReactMethod
    public void login(int platform, final Promise promise) {
        UMShareAPI mShareAPI = UMShareAPI.get(this.context);
        // The LoginTask is posted rather than run here, so the SDK login call happens on the main
        // thread.
        runOnMainThread(new LoginTask(this, mShareAPI, platform, promise));
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Forwards the result to the SDK so it can complete its authorization. It uses the static
        // mActivity, not the activity argument.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
    }
}
