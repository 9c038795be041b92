/*
 * Handles the job detail request for the detail fragment. On success it stores the returned job in
 * jobBean and fills the views. On error or failure it shows the message as a toast, and when the
 * request finishes it closes the loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class JobDetailCallback extends ApiCallbackAdapter {
    final RecommendJobDetailFragment fragment;

    JobDetailCallback(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        this.fragment.jobBean = result.getArrJobInfo();
        // A null job leaves the views unfilled, but jobBean is still overwritten with null.
        if (this.fragment.jobBean != null) {
            this.fragment.setJobInfo();
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastUtil.show(this.fragment.mContext, msg);
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        super.onFailure(statusCode, msg);
        ToastUtil.show(this.fragment.mContext, msg);
    }

    @Override
    public void onFinish() {
        // loadingDialog is dismissed only here, so it must exist before the request starts.
        super.onFinish();
        this.fragment.loadingDialog.dismiss();
    }
}
