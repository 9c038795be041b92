/*
 * Follows up an individual-info request. Success reloads the user info through the fragment's
 * getUserInfo. Failure or error toasts the message and dismisses the loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class EditIndividualInfoCallback extends ApiCallbackAdapter {

	final EditIndividualInfoFragment fragment;

	EditIndividualInfoCallback(EditIndividualInfoFragment fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
    	// The loading dialog is not closed here; only the failure and error paths dismiss it.
    	fragment.getUserInfo();

	}

	@Override
	public void onFailure(int errorCode, String msg) {

		super.onFailure(errorCode, msg);

		ToastUtil.showToast(fragment.context, msg);
		fragment.loadingDialog.dismiss();
	}

	@Override
	public void onError(String msg) {
		super.onError(msg);
		ToastUtil.showToast(fragment.context, msg);
		fragment.loadingDialog.dismiss();

	}

	@Override
    public void onFinish() {
        super.onFinish();
    }
}
