/*
 * API callback for loading industry options. Success passes the result to the fragment's success
 * method, errors are shown as a toast, and the finish step dismisses the fragment's loading
 * dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class IndustrySelectCallback extends ApiCallbackAdapter {

    private final IndustrySelectFragment fragment;

    IndustrySelectCallback(final IndustrySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.success(result);
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(fragment.mContext, error);
        super.onError(error);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // A failure gets no toast here; only the superclass handling runs.
        super.onFailure(errorCode, errorMsg);
    }

    @Override
    public void onFinish() {
        fragment.mLoadingDialog.dismiss();
        super.onFinish();
    }

}
