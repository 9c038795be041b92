/*
 * Handles RegisterGetCodeActivity's verification-code request. Success opens RegisterActivity_
 * with the activity's bundle, onError shows the message in a toast, and onFailure only logs it.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class RegisterGetCodeCallback extends ApiCallbackAdapter {
    final RegisterGetCodeActivity target;

    RegisterGetCodeCallback(RegisterGetCodeActivity target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // The value is the country code, a hyphen, then the phone, so countryNum "44" with phone
        // "12345" gives "44-12345".
        target.bundle.putString("phone_num", target.countryNum + "-" + target.phone);
        RegisterActivity_.builder(target).withBundle(target.bundle).start();
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(target, message);
        super.onError(message);
    }

    @Override
    public void onFailure(int code, String message) {
        LogUtil.debug(RegisterGetCodeActivity.class.getName(), message);
        super.onFailure(code, message);
    }

    @Override
    public void onFinish() {
        // The loading dialog is closed here and not in the success or error handlers.
        target.loadingDialog.dismiss();
        super.onFinish();
    }
}
