/*
 * API callback for the user info request: on success with data it saves the user info, initializes
 * the push registry with the application context, then enables push. A null result or null data
 * skips all three steps. Errors show a toast and log; failures only log; both then defer to the
 * adapter.
 */
package com.lanvinex.flyapp;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.push.PushRegistry;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class UserInfoCallback extends ApiCallbackAdapter{

    private final MainActivity activity;

    UserInfoCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(Result<Object> userInfo) {
        LogUtil.verbose("getinfo", "onSuccess---");
        if (userInfo != null && userInfo.getData() != null) {
            UserPreferenceUtil.saveUserInfo(activity, userInfo.getData());
            // Init must precede setPushEnabled; the application context is passed so the registry
            // does not hold the activity.
            PushRegistry.getInstance().init(activity.getApplicationContext());
            PushRegistry.getInstance().setPushEnabled(true);
        }
    }

    @Override
    public void onError(String failureMsg) {
        ToastUtil.show(activity, failureMsg);
        LogUtil.verbose("getinfo", "failureMsg---" + failureMsg);
        super.onError(failureMsg);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        LogUtil.verbose("getinfo", "errorMsg---" + errorMsg);
        super.onFailure(errorCode, errorMsg);
    }

}
