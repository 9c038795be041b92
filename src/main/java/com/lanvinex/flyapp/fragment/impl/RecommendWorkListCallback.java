/*
 * Merges a page of recommended jobs into the work list fragment. On success it clears dataList for
 * a fresh load and appends the page. It then records the current page, allows further loading only
 * while pages remain, refreshes the adapter and stops the loading indicator. Error, failure and
 * cancel only stop the indicator, and error and failure also show the message as a toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class RecommendWorkListCallback extends ApiCallbackAdapter {
    final RecommendWorkListFragment fragment;
    final boolean isLoadMore;

    RecommendWorkListCallback(RecommendWorkListFragment recommendWorkListFragment, boolean isLoadMore) {
        this.fragment = recommendWorkListFragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        boolean hasMore = true;
        // When p2rv is null the whole result is dropped and nPage stays unchanged.
        if (this.fragment.p2rv != null) {
            // Each success first hides the empty view, so only the check below can show it again.
            this.fragment.emptyView.setVisibility(View.GONE);
            this.fragment.p2rv.setVisibility(View.VISIBLE);
            if (!this.isLoadMore) {
                this.fragment.dataList.clear();
            }
            this.fragment.jobList = result.getArrJobList();
            // The empty view shows only when this page is empty and no earlier pages filled
            // dataList.
            if (this.fragment.jobList.size() == 0 && this.fragment.dataList.size() == 0) {
                this.fragment.emptyView.setVisibility(View.VISIBLE);
            }
            this.fragment.dataList.addAll(this.fragment.jobList);
            this.fragment.nPage = result.getnCurPage();
            // For example, current page 3 with max page 3 gives hasMore false and turns load-more
            // off, while page 2 of 3 keeps it on.
            if (this.fragment.nPage >= result.getnMaxPage()) {
                hasMore = false;
            }
            this.fragment.p2rv.setLoadDataEnable(hasMore);
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
            this.fragment.p2rv.finishLoading();
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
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
