/*
 * Lets JS open a WeChat mini program through the WeChat Open SDK. callWXProgram fills in fixed app
 * and original IDs when JS passes empty ones, then runs the AppInstallChecker check on an io
 * thread. Back on the main thread it either shows a toast or builds a WXLaunchMiniProgram request
 * and sends it. The check's result travels as a string: non-empty means show it as a message,
 * empty means launch.
 */
package com.lanvinex.flyapp.miniprogram;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import lib.core.common.util.AppInstallChecker;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MiniProgramModule extends ReactContextBaseJavaModule {

    private Context mContext;

    public MiniProgramModule(ReactApplicationContext reactContext) {
        super(reactContext);

        mContext = reactContext;
    }

    @ReactMethod
    public void callWXProgram(String path, String appId, String originId) {
        // Null or empty appId and originId fall back to fixed values; the copies into final locals
        // let the anonymous subscriber capture them.
        if (TextUtils.isEmpty(appId))appId="YOUR_WECHAT_APP_ID";
        if (TextUtils.isEmpty(originId))originId="YOUR_MINI_PROGRAM_ORIGINAL_ID";
        String finalAppId = appId;
        String finalOriginId = originId;
        Observable.just("")
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            // A failed check turns the empty seed into a message string; a passed
                            // check lets the empty string through unchanged.
                            return !AppInstallChecker.isInstalled(mContext)? "您没有安装微信":s;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onError(Throwable e) { }

                        @Override
                        public void onNext(String s) {
                            if (!TextUtils.isEmpty(s)){
                                ToastUtil.toastShortMessage(s);
                            }else{
                                // 跳微信小程序
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, finalAppId);
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = finalOriginId;  // 填小程序原始id
                                // path is set only when non-empty; otherwise the request keeps its
                                // default.
                                if (!TextUtils.isEmpty(path))
                                    req.path = path;
                                // Always asks for the release build of the mini program.
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                iwxapi.sendReq(req);
                            }
                        }
                    });

    }

    @Override
    public String getName() {
        return "MiniProgramModule";
    }

}
