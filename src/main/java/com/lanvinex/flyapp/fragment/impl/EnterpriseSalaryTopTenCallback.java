/*
 * API callback that fills the salary top-ten fragment from the company rank list in the response.
 * Success either resets or extends the data list, notifies the adapter and records the page
 * number. An error shows a toast, and finish stops the loading indicator.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class EnterpriseSalaryTopTenCallback extends ApiCallbackAdapter {

    private final EnterpriseSalaryTopTenFragment fragment;

    /**
     * When true, new rows are added after the current ones; when false, the list is cleared first.
     */
    private final boolean append;

    EnterpriseSalaryTopTenCallback(final EnterpriseSalaryTopTenFragment fragment, boolean append) {
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // Success and finish do nothing when the fragment's context is null.
        if (fragment.mContext != null) {
            if (!append) {
                fragment.dataList.clear();
            }

            fragment.dataList.addAll(result.getCompanyRankList());
            fragment.mEnterpriseSalaryTopTenAdapter.notifyDataSetChanged();
            fragment.nPage = result.getnCurPage();
            // For example, page 1 of 1 disables further loading, while page 1 of 4 keeps it on.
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
