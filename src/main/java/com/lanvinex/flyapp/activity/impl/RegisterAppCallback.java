/*
 * Handles the response to RegisterActivity's registration request. On success it leaves the
 * loading dialog open and goes straight on to requestSalt with the activity's stored phone and
 * password. On error or failure it cancels the dialog, shows a toast only for onError, and then
 * runs the adapter's base handling.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class RegisterAppCallback extends ApiCallbackAdapter {
    final RegisterActivity target;

    RegisterAppCallback(RegisterActivity target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        LogUtil.debug("RegisterActivity----registerApp", "onSuccess");
        target.requestSalt(target.phone, target.password);
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(target, message);
        target.loadingDialog.cancel();
        LogUtil.debug("RegisterActivity----registerApp", "failureMsg-----" + message);
        super.onError(message);
    }

    @Override
    public void onFailure(int code, String message) {
        target.loadingDialog.cancel();
        LogUtil.debug("RegisterActivity----registerApp", "onError-----" + message);
        super.onFailure(code, message);
    }
}
