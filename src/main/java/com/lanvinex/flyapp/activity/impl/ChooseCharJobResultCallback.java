/*
 * Handles the reply to the host's submission. Success closes the loading dialog, sets RESULT_OK
 * and finishes the host, so its caller gets the result. Failure or error closes the dialog and
 * toasts the message, and the host stays open for another try. Unlike the load callbacks, these
 * handlers make no view null check.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.content.Intent;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class ChooseCharJobResultCallback extends ApiCallbackAdapter {
    final ChooseCharOrJobInfoActivity host;

    ChooseCharJobResultCallback(ChooseCharOrJobInfoActivity host) {
        super();
        this.host = host;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        this.host.loadingDialog.dismiss();
        // The empty intent carries no extras.
        this.host.setResult(Activity.RESULT_OK, new Intent());
        this.host.finish();
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        this.host.loadingDialog.dismiss();
        ToastUtil.show(this.host.activityContext, message);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        this.host.loadingDialog.dismiss();
        ToastUtil.show(this.host.activityContext, message);
    }
}
