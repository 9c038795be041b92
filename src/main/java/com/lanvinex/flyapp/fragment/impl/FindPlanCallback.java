/*
 * API callback for the find-plan fragment's main data request. Success passes the result to
 * setData, and error and failure show a toast when the refresh view exists. On finish it
 * increments the fragment's request counter and shows the guide dialog after one second, but only
 * if the guide preference flag is still unset.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Handler;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class FindPlanCallback extends ApiCallbackAdapter {

    /**
     * This field is package-visible so that the guide runnable can reach the fragment through this
     * callback.
     */
    final FindPlanFragment fragment;

    FindPlanCallback(final FindPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.setData(result);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        if (null != fragment.p2rv) {
            ToastUtil.show(fragment.mContext, error);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        if (null != fragment.p2rv) {
            ToastUtil.show(fragment.mContext, errorMsg);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.addHttpCount();
        if (!UserPreferenceUtil.getBoolean(fragment.mContext, R.string.FlyApp_guide_main)) {
            new Handler().postDelayed(new FindPlanGuideRunnable(this), 1000);
        }
        // The flag is written after the check, so only the first finish with the flag unset
        // schedules the guide; later finishes find it already set.
        UserPreferenceUtil.putBoolean(fragment.mContext, R.string.FlyApp_guide_main, true);
    }

}
