/*
 * Relays the education-experience request result. Success is handed to the fragment's success
 * method. Error and failure close the loading dialog when mContext is set.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class EditEducationCallback extends ApiCallbackAdapter {
	final EditEducationExperienceFragment fragment;
	EditEducationCallback(EditEducationExperienceFragment fragment){
		this.fragment = fragment;
	}

	@Override
    public void onSuccess(Result<Object> result) {
        // Dialog handling on success is left to fragment.success; this callback does not dismiss
        // it here.
        fragment.success(result);

    }

    @Override
    public void onError(String msg) {
        if (fragment.mContext != null) {
            fragment.mLoadingDialog.dismiss();
        }
        // Unlike onFailure, onError also shows the message to the user.
        ToastUtil.showToast(fragment.mContext, msg);
        super.onError(msg);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        if (fragment.mContext != null) {
            fragment.mLoadingDialog.dismiss();
        }
        super.onFailure(errorCode, msg);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
