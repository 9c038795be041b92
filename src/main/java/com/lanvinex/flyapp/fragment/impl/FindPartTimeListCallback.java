/*
 * API callback for part-time job list requests. Success passes the result and the page mode to the
 * fragment's setData. Error, cancel and failure end the pull-to-refresh view's loading state, and
 * error and failure also show their message as a toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class FindPartTimeListCallback extends ApiCallbackAdapter {

    private final FindPartTimeListFragment fragment;

    private final boolean append; // 加页

    FindPartTimeListCallback(final FindPartTimeListFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.setData(result, append);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        // When the refresh view field is null, both the toast and the loading reset are skipped.
        if (null != fragment.p2rv) {
            ToastUtil.show(fragment.mContext, error);
            fragment.p2rv.finishLoading();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // A cancelled request shows no toast, but it still stops the loading indicator.
        if (null != fragment.p2rv) {
            fragment.p2rv.finishLoading();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        if (null != fragment.p2rv) {
            ToastUtil.show(fragment.mContext, errorMsg);
            fragment.p2rv.finishLoading();
        }
    }

}
