/*
 * Opens the company evaluation list for the job shown in JobDetailFragment from the
 * collect-success dialog, then closes that dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.FragmentID;

class CollectCompanyClickListener implements View.OnClickListener {
    final JobDetailFragment fragment;
    CollectCompanyClickListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Company company = new Company();
        // Concatenating with an empty string turns the company id into the String that
        // setCompanyid takes.
        company.setCompanyid(fragment.jobBean.getCompanyid() + "");
        company.setCompanyname(fragment.jobBean.getCompanyname());
        Bundle data = new Bundle();
        data.putParcelable("data", company);
        data.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
        // The Company goes in the bundle as a Parcelable under the key data, together with the
        // FragmentID entry, to a new SubActivity_.
        SubActivity_.builderForContext(fragment.mContext).withBundle(data).start();
        fragment.collectResumeSuccessDialog.dismiss();
    }
}
