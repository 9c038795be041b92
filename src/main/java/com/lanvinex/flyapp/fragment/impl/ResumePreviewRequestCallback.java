/*
 * Handles the result of a preview request. Success is handed to the fragment's success method,
 * errors are shown as a short toast, and the fragment's loading dialog is dismissed when the
 * request finishes.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class ResumePreviewRequestCallback extends ApiCallbackAdapter{

	final ResumePreviewFragment fragment;
	ResumePreviewRequestCallback(ResumePreviewFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onSuccess(Result<Object> result) {
		fragment.success(result);
	}
	
	@Override
	public void onError(String error) {
		ToastUtil.showShort(fragment.mContext, error);
		super.onError(error);
	}
	
	@Override
	public void onFailure(int statusCode, String error) {
		super.onFailure(statusCode, error);
	}
	
	@Override
	public void onFinish() {
		// Dismissing here, rather than in onSuccess or onError, closes the dialog on both outcomes
		// whenever the caller invokes onFinish.
		fragment.mLoadingDialog.dismiss();
		super.onFinish();
	}
	
}
