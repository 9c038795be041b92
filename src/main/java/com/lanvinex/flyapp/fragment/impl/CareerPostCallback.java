/*
 * Receives the outcome of a career post request for CareerSelectFragment: a success result goes to
 * successPost, errors and failures keep the base adapter's handling, and on finish the fragment's
 * loading dialog is closed.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;

class CareerPostCallback extends ApiCallbackAdapter {

    final CareerSelectFragment fragment;

    CareerPostCallback(CareerSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.successPost(result);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed only while mContext is non-null, so a finish that arrives when
        // that field is null skips the dismiss.
        if (fragment.mContext != null) {
            fragment.mLoadingDialog.dismiss();
        }

        super.onFinish();
    }
}
