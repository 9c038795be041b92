/*
 * React Native bridge module, registered as "onekeyloginmodule", that turns a one-key login result
 * JSON into calls on a single callback held from JavaScript. JavaScript first calls doOneKeyLogin,
 * which stores that callback, and dealJsonObj later parses a result object and reports through it.
 * The first callback argument is a status: 0 for success, 1 for cancel, 2 for failure. The token,
 * openId and phone number read from results stay in fields, so later calls can reuse them.
 */
package com.lanvinex.flyapp.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.util.GatedLog;
import app.modules.login.data.LoginConstants;
import app.modules.login.data.PhoneTimesCounter;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    public Context mContext;
    public String mOpenId;
    public String mResultString;
    public String resultPhonteStr;

    public String mSDKVersion = null;
    public Activity mActivity;
    public String mAccessToken;
    /**
     * Target of every report made by dealJsonObj; each doOneKeyLogin call replaces it, and while
     * it is null, results are dropped without notice.
     */
    public Callback getPreInfoCallback;
    public Context context;
    public static String TAG = "OneKeyLoginModule";
    public String mUniqueId;

    public static final int PERMISSIONS_REQUEST_READ_PHONE_STATE_PRE = 100;
    public static final int RESULTOFSIMINFO = 0x222;
    public static final int PERMISSIONS_REQUEST_READ_PHONE_STATE_IMPLICITLOGIN = 200;
    public static final int RESULT = 0x111;
    public OneKeyLoginModule(ReactApplicationContext context) {
        super(context);
        this.context = context;
        this.mContext = context;
        // Read once at construction, so it does not follow later activity changes.
        this.mActivity = getCurrentActivity();
    }

    @Override
    public String getName() {
        return "onekeyloginmodule";
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @ReactMethod
    public void initOneKeyLogin(int eventId, Callback callback) {

    }


    @ReactMethod
    public void preGetPhone() {

    }

    @ReactMethod
    public void doOneKeyLogin(Callback getPreInfoCallback) {
        // Stored before the token check so that results from dealJsonObj reach JavaScript even
        // when no token exists yet.
        this.getPreInfoCallback = getPreInfoCallback;
        // A token exists only after an earlier successful dealJsonObj result has stored one.
        if (!TextUtils.isEmpty(mAccessToken)) {
            getUserInfo();
        }
    }


    @ReactMethod
    public void displayLogin() {

    }

    public void requestLogin(){


    }

    /**
     * Both counters are incremented for any non-null object, whatever its result code turns out to
     * be.
     */
    public void dealJsonObj(JSONObject jsonObject) {
        if (jsonObject != null) {
            PhoneTimesCounter.getInstance().increment(mContext, "getPrePhoneTimes");
            PhoneTimesCounter.getInstance().increment(mContext, "phonetimes");
            try {
                if (jsonObject.has("resultCode")) {
                    // "103000" is the success code; the desc, token and msisdn checks below are
                    // independent, so one object holding all three keys invokes the callback three
                    // times.
                    if (jsonObject.getString("resultCode").equals("103000")) {

                        // getBoolean throws JSONException when desc is not a boolean or a
                        // "true"/"false" string; the catch below then reports status 2.
                        if (jsonObject.has("desc") && jsonObject.getBoolean("desc")) {
                            if (getPreInfoCallback != null) {
                                getPreInfoCallback.invoke(0, "预获取成功");
                            }

                            displayLogin();
                        }

                        // Both keys must be present; optString then yields the stored token, and
                        // an empty token is filtered out just below.
                        if (jsonObject.has("authType") && jsonObject.has("token")) {
                            mAccessToken = jsonObject.optString("token");
                            GatedLog.debug("OneKeyLogin","token:"+mAccessToken);
                            if (jsonObject.has("openId")) {
                                mOpenId = jsonObject.optString("openId");
                            }
                            if (mAccessToken != null && !TextUtils.isEmpty(mAccessToken)) {
                                if (getPreInfoCallback != null) {
                                    // Success with a token also passes the two LoginConstants
                                    // extras after it.
                                    getPreInfoCallback.invoke(0, "一键登录成功", mAccessToken, LoginConstants.extraOne, LoginConstants.extraTwo);
                                }
                            }
                        }

                        if (jsonObject.has("msisdn")) {
                            resultPhonteStr = jsonObject.optString("msisdn");
                            if (getPreInfoCallback != null) {
                                getPreInfoCallback.invoke(0, "一键登录成功", resultPhonteStr);
                            }
                        }
                    } else if (jsonObject.getString("resultCode").equals("102121")) {
                        if (getPreInfoCallback != null) {
                            getPreInfoCallback.invoke(1, "取消一键登录", resultPhonteStr);
                        }
                    } else {
                        if (getPreInfoCallback != null) {
                            getPreInfoCallback.invoke(2, "一键登录失败", resultPhonteStr);
                        }
                    }
                }else {
                    if(getPreInfoCallback != null){
                        getPreInfoCallback.invoke(2, "获取手机信息失败");
                    }
            }}catch (
            JSONException e) {
                // JSON type errors end here and reach JavaScript as status 2 carrying the
                // exception message.
                GatedLog.debug(TAG, "error:" + e.getMessage());
                if(getPreInfoCallback != null){
                    getPreInfoCallback.invoke(2, e.getMessage());
                }
            }
        } else {
            // A null object increments no counters and is reported as failure.
            if(getPreInfoCallback != null){
                getPreInfoCallback.invoke(2, "手机信息获取失败");
            }
        }
    }


    public void getUserInfo() {

    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        // Passes the intent to VdsAgent for instrumentation.
        VdsAgent.onNewIntent(this, intent);
    }

}
