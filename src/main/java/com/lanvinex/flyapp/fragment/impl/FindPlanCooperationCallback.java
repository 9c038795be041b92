/*
 * API callback for the find-plan fragment's cooperation data. Success passes the result to
 * setCooperationData. Error and failure show a toast when the refresh view exists, and finish
 * increments the fragment's request counter.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class FindPlanCooperationCallback extends ApiCallbackAdapter {

    private final FindPlanFragment fragment;

    FindPlanCooperationCallback(final FindPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.setCooperationData(result);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        if (null != fragment.p2rv) {
            ToastUtil.show(fragment.mContext, error);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        if (null != fragment.p2rv) {
            ToastUtil.show(fragment.mContext, errorMsg);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The main plan callback increments this same counter in its own finish step, so both
        // requests add to one shared tally.
        fragment.addHttpCount();
    }

}
