/*
 * Handles the job info request for JobDetailFragment: the reply's job info becomes the fragment's
 * jobBean and is shown by setJobInfo. Errors and failures are toasted, and the loading dialog
 * closes when the call finishes.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class JobInfoCallback extends ApiCallbackAdapter {
    final JobDetailFragment fragment;
    JobInfoCallback(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> object) {
        // A null reply leaves jobBean as it was.
        if(object == null){
            return;
        }

        fragment.jobBean = object.getArrJobInfo();
        // jobBean is assigned even when null, so a reply without job info clears the earlier bean;
        // setJobInfo runs only for a real one.
        if(fragment.jobBean !=null){
            fragment.setJobInfo();
        }
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        // The toast is skipped once mContext is null.
        if(fragment.mContext != null){
            ToastUtil.show(fragment.mContext, error);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        if(fragment.mContext != null){
            ToastUtil.show(fragment.mContext, strMsg);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Closing here rather than in each path covers success, error and failure alike.
        if(fragment.loadingDialog!=null){
            fragment.loadingDialog.dismiss();
        }
    }
}
