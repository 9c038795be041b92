/*
 * Handles the reply to a job detail request. On success it stores the job info in jobBean and
 * fills the screen. On error or failure it shows a toast, and on finish it dismisses the loading
 * dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class ShakeJobDetailCallback extends ApiCallbackAdapter {

    final ShakeJobDetailFragment fragment;

    ShakeJobDetailCallback(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // jobBean is overwritten even with null, so a reply without job info clears what was held
        // and skips setJobInfo.
        fragment.jobBean = result.getArrJobInfo();
        if (fragment.jobBean != null) {
            fragment.setJobInfo();
        }
    }

    @Override
    public void onError(String error_tip) {
        super.onError(error_tip);
        ToastUtil.show(fragment.mContext, error_tip);
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        ToastUtil.show(fragment.mContext, strMsg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.loadingDialog.dismiss();
    }
}
