/*
 * Delivers one list response to EmploymentListFragment. The append flag, fixed at construction, is
 * passed with the result to setData. An error message is shown through showError, and onFinish
 * stops the list's loading view.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class EmploymentListCallback extends ApiCallbackAdapter {
    /**
     * This is set from the constructor's boolean parameter and never changes, so a caller creates
     * one callback for each request, with the flag that request needs.
     */
    final boolean append;
    final EmploymentListFragment fragment;

    EmploymentListCallback(EmploymentListFragment employmentListFragment, boolean loadingFragment) {
        this.fragment = employmentListFragment;
        this.append = loadingFragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.setData(result, append);
    }

    @Override
    public void onError(String message) {
        ToastUtil.showError(fragment.mContext, message);
        super.onError(message);
    }

    @Override
    public void onFailure(int statusCode, String strResult) {
        super.onFailure(statusCode, strResult);
    }

    @Override
    public void onFinish() {
        fragment.rll.finishLoading();
        super.onFinish();
    }
}
