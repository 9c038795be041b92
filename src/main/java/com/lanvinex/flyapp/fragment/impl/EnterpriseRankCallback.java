/*
 * API callback that loads one page of company rankings into the enterprise rank fragment. On
 * success it replaces or extends the fragment's data list, refreshes the adapter and stores the
 * current page. Errors are shown as a toast, and the finish step ends the refresh layout's loading
 * state.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class EnterpriseRankCallback extends ApiCallbackAdapter {

    private final EnterpriseRankFragment fragment;

    /**
     * When false, a successful response clears the existing rows before the new page is added.
     */
    private final boolean append;

    EnterpriseRankCallback(final EnterpriseRankFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // The response is dropped when the fragment's context is null.
        if (fragment.mContext != null) {
            if (!append) {
                fragment.dataList.clear();
            }

            fragment.dataList.addAll(result.getCompanyRankList());
            fragment.mEnterpriseRankAdapter.notifyDataSetChanged();
            fragment.nPage = result.getnCurPage();
            // Loading more stays enabled only while the current page is below the maximum: page 2
            // of 3 enables it, and page 3 of 3 disables it.
            fragment.rll.setLoadDataEnable(fragment.nPage < result.getnMaxPage());
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(fragment.mContext, error);
        super.onError(error);
    }

    @Override
    public void onFinish() {
        if (fragment.mContext != null) {
            fragment.rll.finishLoading();
            super.onFinish();
        }
    }

}
