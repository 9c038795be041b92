/*
 * Opens the company evaluation list in a SubActivity when its view is clicked, passing a new
 * Company that carries only the current company's id and name, then closes the collect success
 * dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.FragmentID;

class CollectSuccessToResumeListener implements View.OnClickListener {

    CollectSuccessToResumeListener(CompanyDetailFragment companyDetailFragment) {
        this.fragment = companyDetailFragment;
    }

    CompanyDetailFragment fragment;

    @Override
    public void onClick(View v) {
        Company company = new Company();
        // Concatenating an empty string gives the String form of the id, whatever type
        // getCompanyid returns.
        company.setCompanyid(fragment.company.getCompanyid() + "");
        company.setCompanyname(fragment.company.getCompanyname());
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", company);
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
        SubActivity_.builderForContext(fragment.mContext).withBundle(bundle).start();
        // The dialog is closed only after the SubActivity start has been requested.
        fragment. collectResumeSuccessDialog.dismiss();
    }
}
