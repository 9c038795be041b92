/*
 * Fills the company job list from one page of results. While rfLL is non-null, a reload clears
 * dataList and load more keeps it, the returned jobs are stored in jobs and appended, nPage is
 * updated, and load-more stays enabled only while nPage is below the max page. Errors and failures
 * are shown as toasts.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class CompanyJobListPageCallback extends ApiCallbackAdapter {


    CompanyJobListPageCallback(CompanyJobListFragment companyJobListFragment, boolean loadMore) {
        this.fragment=companyJobListFragment;
        this.loadMore=loadMore;
    }

    CompanyJobListFragment fragment;
    boolean loadMore;

    @Override
    public void onSuccess(Result<Object> result) {
        // A null rfLL skips the whole update, the list change included.
        if(fragment. rfLL != null) {
            if (!loadMore) {
                fragment.dataList.clear();
            }
            fragment.jobs = result.getArrJobList();
            fragment. dataList.addAll(fragment.jobs);
            fragment. nPage = result.getnCurPage();
            // E.g. nPage 1 with a max page of 1 turns load-more off.
            fragment. rfLL.setLoadDataEnable(fragment.nPage < result.getnMaxPage());
            // The data is stored either way; only a non-null adapter is told to redraw.
            if(fragment. adapter != null) {
                fragment. adapter.notifyDataSetChanged();
            }
            fragment. rfLL.finishLoading();
        }
    }

    @Override
    public void onError(String errmsg) {
        ToastUtil.show(fragment.getActivity(), errmsg);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtil.show(fragment.getActivity(), errorCode + "" + "---" + msg);
    }

    @Override
    public void onFinish() {
        fragment. rfLL.finishLoading();
    }
}
