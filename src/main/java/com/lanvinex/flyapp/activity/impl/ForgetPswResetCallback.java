/*
 * Handles the password reset response. On success it shows a success toast and finishes the
 * activity. On error or failure it cancels waitDialog and logs the message, then defers to the
 * adapter's default handling.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class ForgetPswResetCallback extends ApiCallbackAdapter {

    ForgetPswResetCallback(final ForgetPswActivity activity) {
        this.activity = activity;
    }

    private final ForgetPswActivity activity;

    @Override
    public void onSuccess(Result<Object> result) {
        LogUtil.info("RegisterActivity----registerApp",
                "onSuccess");
        ToastUtil.show(
                activity,
                R.string.register_forget_succ);

        activity.finish();
    }

    @Override
    public void onError(String failureMsg) {
        // Only onError shows the message to the user; onFailure just cancels the dialog and logs
        // it.
        ToastUtil.show(activity,
                failureMsg);
        activity.waitDialog.cancel();
        LogUtil.info("RegisterActivity----registerApp",
                "failureMsg-----" + failureMsg);
        super.onError(failureMsg);
    }

    @Override
    public void onFailure(int errorCode,
                          String errorMsg) {
        activity.waitDialog.cancel();
        LogUtil.info("RegisterActivity----registerApp",
                "onError-----" + errorMsg);
        super.onFailure(errorCode, errorMsg);
    }
}
