package com.lanvinex.flyapp.fragment.impl.shake2shake;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

/**
 * Reply to Cooperation.gongyiShake: keeps the result and fills the activity page from it.
 */
class ActivityDataCallback extends ApiCallbackAdapter {
    final FindWorkShake2ShakeFragment fragment;

    ActivityDataCallback(FindWorkShake2ShakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // Views are cleared in onDetach, so a reply after the page has closed is dropped.
        if (fragment.titleTv == null) {
            return;
        }
        fragment.mainResult = result;
        fragment.initResult(result);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        if (fragment.mContext != null) {
            ToastUtil.show(fragment.mContext, message);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (fragment.mContext != null) {
            ToastUtil.show(fragment.mContext, msg);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (fragment.mLoadingDialog != null) {
            fragment.mLoadingDialog.dismiss();
        }
    }
}
