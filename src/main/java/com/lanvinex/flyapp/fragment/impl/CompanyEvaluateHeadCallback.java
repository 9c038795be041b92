/*
 * Loads the company header for the evaluation list: on success it stores the returned company,
 * shows it in the header view and then requests the evaluations.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.Result;

class CompanyEvaluateHeadCallback extends ApiCallbackAdapter {


    CompanyEvaluateHeadCallback(CompanyEvaluateListFragment companyEvaluateListFragment) {
        this.fragment= companyEvaluateListFragment;
    }

    CompanyEvaluateListFragment fragment;

    @Override
    public void onSuccess(Result<Object> result) {
        // Both methods skip all work while the fragment's mContext is null.
        if(fragment.mContext != null) {
            Company info = result.getCompanydetailData();
            // A null company leaves the stored company, header and list untouched.
            if(info != null) {
                fragment.company = info;
                fragment.companyEvaluateListHeadView.setCompany(fragment.company);
                fragment.getCompanyEvaluateList(false);
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if(fragment. mContext != null) {
         // Ends the rfLL loading state whether or not a company came back.
         fragment.rfLL.finishLoading();
        }
    }
}
