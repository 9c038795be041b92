/*
 * Handles the reply to a special-job search and writes the results into the fragment's dataList,
 * jobList, nPage and load-more list rll. On success, a call made with refresh false clears
 * dataList and calls addSearchStr first, while refresh true appends to the rows already there.
 * Each handler does nothing when rll is null, and otherwise every outcome shown here ends the
 * list's loading state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class SpecialJobCallback extends ApiCallbackAdapter {

    final SearchSpecialJobFragment fragment;
    final boolean refresh;

    SpecialJobCallback(SearchSpecialJobFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        if (fragment.rll != null) {
            if (!refresh) {
                fragment.dataList.clear();
                fragment.addSearchStr();
            }
            fragment.jobList = result.getArrJobList();
            // A null job list is skipped, leaving dataList as cleared or as it was.
            if (fragment.jobList != null) {
                fragment.dataList.addAll(fragment.jobList);
            }
            // nPage is set from this reply before the empty check, so the empty view shows only
            // when this reply is page 1 and dataList is still empty.
            fragment.nPage = result.getnCurPage();
            if (fragment.nPage == 1 && fragment.dataList.size() < 1) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.rll.setVisibility(View.GONE);
            }
            // Loading more stays enabled only while the current page is below the maximum: page 1
            // of 2 enables it, page 2 of 2 turns it off.
            fragment.rll.setLoadDataEnable(fragment.nPage < result.getnMaxPage());
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.rll.finishLoading();
        }
    }

    @Override
    public void onError(String error_tip) {
        super.onError(error_tip);
        if (fragment.rll != null) {
            ToastUtil.show(fragment.mContext, error_tip);
            fragment.rll.finishLoading();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (fragment.rll != null) {
            fragment.rll.finishLoading();
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        if (fragment.rll != null) {
            ToastUtil.show(fragment.mContext, strMsg);
            fragment.rll.finishLoading();
        }
    }

}
