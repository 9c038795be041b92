/*
 * Handles the reply to the authentication submit. A non-null result resets the stored auth status
 * to 0, broadcasts an AuthStatusEvent, shows any server message and leaves the screen. Failures
 * and errors toast the message, and onFinish closes the loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.event.AuthStatusEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

//提交校验
class AuthSubmitCallback extends ApiCallbackAdapter {

	 final EditAuthenticationFragment fragment;
	 AuthSubmitCallback(EditAuthenticationFragment fragment){
		this.fragment  =fragment;
	}


	@Override
    public void onSuccess(Result<Object> result) {
        // A null result does nothing, so the user stays on the screen.
        if (null != result) {
            // Every handler returns early when fragment.context is null, so no toast, dialog
            // dismissal or navigation runs then.
            if (fragment.context == null) {
                return;
            }

            UserPreferenceUtil.putInt(fragment.mContext, R.string.FlyApp_nAuthStatus, 0);
            EventBus.getDefault().post(new AuthStatusEvent());

            // 弹toast即可
            if (null != result.getStrResult()) {
                ToastUtil.showToast(fragment.mContext, result.getStrResult());
            }

            // Navigation comes last, after the status, the event and the toast are done.
            fragment.onBackPressed();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        if (fragment.context == null) {
            return;
        }
        ToastUtil.showToast(fragment.context, msg);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        if (fragment.context == null) {
            return;
        }
        ToastUtil.showToast(fragment.context, msg);
    }

    @Override
    public void onFinish() {
        if (fragment.context == null) {
            return;
        }
        fragment.loadingDialog.dismiss();
        super.onFinish();
    }
}
