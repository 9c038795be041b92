package com.lanvinex.flyapp.fragment.impl.shake2shake;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

/**
 * Reply to Cooperation.shakegongyiAction. The result is shown once the shake has lasted long
 * enough (dealTimeInfo), with the "found" sound.
 */
class ShakeResultCallback extends ApiCallbackAdapter {
    final FindWorkShake2ShakeFragment fragment;

    ShakeResultCallback(FindWorkShake2ShakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final Result<Object> result) {
        if (fragment.mContext == null) {
            return;
        }
        fragment.dealTimeInfo(new FindWorkShake2ShakeFragment.DelayFinishListener() {
            @Override
            public void onFinished() {
                // A reply after the page has closed is dropped (views are cleared in onDetach).
                if (fragment.titleTv == null) {
                    return;
                }
                fragment.player();
                fragment.setShopData(result);
            }
        });
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        if (fragment.mContext != null) {
            ToastUtil.show(fragment.mContext, message);
            fragment.setShakeAgainLl();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (fragment.mContext != null) {
            ToastUtil.show(fragment.mContext, msg);
            fragment.setShakeAgainLl();
        }
    }
}
