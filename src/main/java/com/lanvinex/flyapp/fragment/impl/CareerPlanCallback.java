/*
 * Passes a career plan API response to CareerPlanFragment. On success the result goes to the
 * fragment's success method, an error message is shown as a toast, and onFinish stops the
 * fragment's loading view.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class CareerPlanCallback extends ApiCallbackAdapter {
    final CareerPlanFragment fragment;

    CareerPlanCallback(CareerPlanFragment loadingFragment) {
        this.fragment = loadingFragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.success(result);
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(fragment.mContext, message);
        super.onError(message);
    }

    @Override
    public void onFailure(int statusCode, String strResult) {
        // Failure only defers to the adapter and shows no toast, unlike onError.
        super.onFailure(statusCode, strResult);
    }

    @Override
    public void onFinish() {
        // The loading view is stopped here, not in onSuccess, so stopping it does not depend on
        // the success path.
        fragment.rll.finishLoading();
        super.onFinish();
    }
}
