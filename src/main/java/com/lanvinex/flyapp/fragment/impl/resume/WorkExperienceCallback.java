/*
 * Relays an API call's outcome to the fragment. Success goes to its success method, errors and
 * failures close its loading dialog, and errors are also shown in a toast.
 */
package com.lanvinex.flyapp.fragment.impl.resume;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class WorkExperienceCallback extends ApiCallbackAdapter {
	final EditWorkExperienceFragment fragment;

	WorkExperienceCallback(EditWorkExperienceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Result<Object> result) {
		fragment.success(result);
	}

	@Override
	public void onError(String error) {
		// The dialog is closed only while the fragment still has a context.
		if (fragment.mContext != null) {
			fragment.loadingDialog.dismiss();
		}
		ToastUtil.show(fragment.mContext, error);
		super.onError(error);
	}

	@Override
	public void onFailure(int status, String message) {
		if (fragment.mContext != null) {
			fragment.loadingDialog.dismiss();
		}
		super.onFailure(status, message);
	}

	@Override
	public void onFinish() {
		super.onFinish();

		// Runs after the super call, and skips a null dialog.
		if(fragment.loadingDialog != null){
			fragment.loadingDialog.dismiss();
		}
	}
}
