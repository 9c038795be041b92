/*
 * API callback for work list requests. Success passes the result and the page mode to the
 * fragment's setData. Error, cancel and failure each stop the pull-to-refresh view's loading, and
 * error and failure also show their message as a toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class FindWorkListCallback extends ApiCallbackAdapter {

    private final FindWorkListFragment fragment;

    private final boolean append; // 加页

    FindWorkListCallback(final FindWorkListFragment fragment, boolean append) {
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
        // These UI calls run only while the refresh view field is non-null.
        if (null != fragment.p2rv) {
            ToastUtil.show(fragment.mContext, error);
            fragment.p2rv.finishLoading();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // A cancel only resets the loading state and shows no message.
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
