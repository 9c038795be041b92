/*
 * Handles the reply to a part-time job search and writes the results into the fragment's shared
 * fields: dataList, jobList, nPage and the load-more list rll. On success, a call made with
 * refresh false clears dataList and calls addSearchStr before appending the jobs, while refresh
 * true appends to the rows already there. Each handler does nothing when rll is null, and
 * otherwise every outcome shown here ends the list's loading state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class PartTimeJobCallback extends ApiCallbackAdapter {

    final SearchPartTimeJobFragment fragment;
    /**
     * True keeps the current rows and appends the new page; false starts the list over.
     */
    final boolean refresh;

    PartTimeJobCallback(SearchPartTimeJobFragment fragment, boolean refresh) {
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
            fragment.dataList.addAll(fragment.jobList);
            // nPage still holds the page from before this reply here, because it is updated only
            // below, so the empty view replaces the list only when that earlier value was 1 and no
            // rows came back.
            if (fragment.nPage == 1 && fragment.dataList.size() < 1) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.rll.setVisibility(View.GONE);
            }
            fragment.nPage = result.getnCurPage();
            // Loading more stays enabled only while the current page is below the maximum: page 2
            // of 3 enables it, page 3 of 3 turns it off.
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
