/*
 * Handles the response to a request for a verification code. On success it confirms with a toast,
 * closes waitDialog and starts the activity's countdown. On error or failure it closes the dialog
 * and logs the message.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class ForgetPswSendCodeCallback extends ApiCallbackAdapter {

    ForgetPswSendCodeCallback(final ForgetPswActivity activity) {
        this.activity = activity;
    }

    private final ForgetPswActivity activity;

    @Override
    public void onSuccess(Result<Object> result) {
        LogUtil.info("RegisterGetCodeActivity----sendmobilecode",
                "onSuccess-----");
        ToastUtil.show(activity,
                R.string.register_send_vercode_succ);
        activity.waitDialog.cancel();
        // The countdown starts only after the server accepts the request, so a failed send starts
        // no countdown.
        activity.startCountdown();
    }

    @Override
    public void onError(String failureMsg) {
        activity.waitDialog.cancel();
        // Only the error path shows the message in a toast; onFailure only logs it.
        ToastUtil.show(
                activity,
                failureMsg);
        LogUtil.info("RegisterGetCodeActivity----sendmobilecode",
                "onFailure-----" + failureMsg);
        super.onError(failureMsg);
    }

    @Override
    public void onFailure(int errorCode,
                          String errorMsg) {
        // The failure message is logged twice: once under the class name and once under the fixed
        // tag.
        LogUtil.info(RegisterGetCodeActivity.class
                .getName(), errorMsg);
        LogUtil.info("RegisterGetCodeActivity----sendmobilecode",
                "errorMsg-----" + errorMsg);
        activity.waitDialog.cancel();
        super.onFailure(errorCode, errorMsg);
    }
}
