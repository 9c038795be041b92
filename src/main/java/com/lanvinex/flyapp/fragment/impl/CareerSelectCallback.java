/*
 * Receives the outcome of a career select request, handing a success result to the fragment's
 * success method while errors and failures fall through to the base adapter.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;

class CareerSelectCallback extends ApiCallbackAdapter {

    final CareerSelectFragment fragment;

    CareerSelectCallback(CareerSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.success(result);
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
        // No mContext or null check guards this, so mLoadingDialog must be assigned before this
        // request finishes.
        fragment.mLoadingDialog.dismiss();

        super.onFinish();
    }
}
