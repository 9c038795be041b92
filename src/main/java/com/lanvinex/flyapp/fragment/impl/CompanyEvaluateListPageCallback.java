/*
 * Fills the company evaluation list from one page of results. A reload (loadMore false) replaces
 * the fragment's companyEvaluates while load more appends to it; either way the adapter is
 * refreshed, the current page stored and further loading allowed only while pages remain. Errors
 * and failures are shown as toasts, and onFinish ends the rfLL loading state.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.List;

class CompanyEvaluateListPageCallback extends ApiCallbackAdapter {

    CompanyEvaluateListPageCallback(CompanyEvaluateListFragment companyEvaluateListFragment, boolean loadMore) {
        this.fragment= companyEvaluateListFragment;
        this.loadMore= loadMore;
    }

    CompanyEvaluateListFragment fragment;
    boolean loadMore;

    @Override
    public void onSuccess(Result<Object> result) {
        // Only a flag of 1 with non-null data changes the list; any other response leaves it as it
        // was.
        if (result.getnFlag() == 1) {
            List<CompanyEvaluate> data = result.getPlData();
            if (data != null) {
                if (!loadMore) {
                    // Clearing just before addAll keeps the old rows visible until the new page
                    // has arrived.
                    fragment.companyEvaluates.clear();
                }
                fragment.companyEvaluates.addAll(data);
                fragment. evaluateAdapter.notifyDataSetChanged();
                fragment. curPage = result.getnCurPage();
                // E.g. page 2 of 3 keeps load-more enabled, while page 3 of 3 turns it off.
                fragment. rfLL.setLoadDataEnable(fragment.curPage < result.getnMaxPage());
            }
        }
    }

    @Override
    public void onError(String errmsg) {
        ToastUtil.show(fragment.getActivity(), errmsg);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Shown as code, three dashes, then message: code 7 with text x gives 7---x.
        ToastUtil.show(fragment.getActivity(), errorCode + "" + "---" + msg);
    }

    @Override
    public void onFinish() {
        fragment.rfLL.finishLoading();
    }
}
