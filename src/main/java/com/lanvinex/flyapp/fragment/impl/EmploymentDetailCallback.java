/*
 * Delivers the employment detail response to EmploymentDetailFragment. On success the whole result
 * goes to setEmplomentDetail, an error message is shown as a toast, and failure and finish defer
 * to the adapter.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class EmploymentDetailCallback extends ApiCallbackAdapter {
    final EmploymentDetailFragment fragment;

    EmploymentDetailCallback(EmploymentDetailFragment loadingFragment) {
        this.fragment = loadingFragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // The result is passed on unchanged, and the fragment does all of the reading.
        fragment.setEmplomentDetail(result);
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(fragment.mContext, message);
        super.onError(message);
    }

    @Override
    public void onFailure(int statusCode, String strResult) {
        super.onFailure(statusCode, strResult);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
