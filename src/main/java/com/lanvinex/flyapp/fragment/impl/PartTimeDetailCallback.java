/*
 * Handles the job-detail reply for PartTimeDetailFragment: success fills jobBean and calls
 * setJobInfo, errors and failures are toasted, and onFinish dismisses loadingDialog after the base
 * handling.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class PartTimeDetailCallback extends ApiCallbackAdapter {

	final PartTimeDetailFragment fragment;

	PartTimeDetailCallback(PartTimeDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		// jobBean is set before setJobInfo is called; ShareDialogClickListener also reads it and
		// does nothing while it is null.
		fragment.jobBean = result.getArrJobInfo();
		fragment.setJobInfo();
	}

	@Override
	public void onError(String errorMessage) {
		super.onError(errorMessage);
		ToastUtil.show(fragment.mContext, errorMessage);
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
