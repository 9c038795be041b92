/*
 * Routes the recommend job list response to the list fragment. Success hands the result and the
 * isLoadMore flag to setData. Error, failure and cancel stop the pull-to-refresh loading
 * indicator, and error and failure also show a toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class RecommendJobListCallback extends ApiCallbackAdapter {
    final RecommendJobListFragment fragment;
    /**
     * The flag is fixed per request, so a refresh and a load-more each need their own callback
     * instance.
     */
    final boolean isLoadMore;

    RecommendJobListCallback(RecommendJobListFragment recommendJobListFragment, boolean isLoadMore) {
        this.fragment = recommendJobListFragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        this.fragment.setData(result, this.isLoadMore);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // When p2rv is null, both the toast and finishLoading are skipped.
        if (this.fragment.p2rv != null) {
            ToastUtil.show(this.fragment.mContext, msg);
            this.fragment.p2rv.finishLoading();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (this.fragment.p2rv != null) {
            this.fragment.p2rv.finishLoading();
        }
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        super.onFailure(statusCode, msg);
        if (this.fragment.p2rv != null) {
            ToastUtil.show(this.fragment.mContext, msg);
            this.fragment.p2rv.finishLoading();
        }
    }
}
