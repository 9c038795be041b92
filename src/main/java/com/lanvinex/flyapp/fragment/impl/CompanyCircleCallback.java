/*
 * Applies one page of companies from a list request to CompanyCircleListFragment: the list is
 * replaced or extended, the adapter redrawn, the current page stored, and further loading enabled
 * only while pages remain. Errors and failures show a toast, and finish stops rfLL's loading
 * state.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.List;

class CompanyCircleCallback extends ApiCallbackAdapter {

    final CompanyCircleListFragment fragment;
    /**
     * When false the fragment's companyList is cleared before the new page is added; when true the
     * page is appended to what is already shown.
     */
    final boolean refresh;

    CompanyCircleCallback(CompanyCircleListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Result<Object> resultTemp) {
        // A result flag of -1 skips all updates, and so does a null company list; in both cases
        // curPage and the load-more state stay as they were.
        if (resultTemp.getnFlag() != -1) {
            List<Company> companies = resultTemp.getCompanyData();
            if (companies != null) {
                if (!refresh) {
                    fragment.companyList.clear();
                }

                fragment.companyList.addAll(companies);
                fragment.companyCircleAdapter.notifyDataSetChanged();

                fragment.curPage = resultTemp.getnCurPage();
                // Load-more stays on only while pages remain, e.g. page 2 of 5 leaves it enabled,
                // page 5 of 5 turns it off.
                fragment.rfLL.setLoadDataEnable(fragment.curPage < resultTemp.getnMaxPage());
            }
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(fragment.getActivity(), message);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        // The toast joins code and message with three dashes, e.g. 500 and "timeout" show as
        // 500---timeout.
        ToastUtil.show(fragment.getActivity(), errorNo + "---" + strMsg);
    }

    @Override
    public void onFinish() {
        fragment.rfLL.finishLoading();
    }
}
