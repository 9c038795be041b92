/*
 * Click handler for the send-success dialog. It opens the company evaluation list for the shown
 * job's company, then closes that dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.FragmentID;

class SendSuccessCompanyListener implements View.OnClickListener {
    final RecommendJobDetailFragment fragment;

    SendSuccessCompanyListener(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Company company = new Company();
        // Concatenation turns the numeric company id into a String, and jobBean must be loaded
        // before this dialog can be used.
        company.setCompanyid("" + this.fragment.jobBean.getCompanyid());
        company.setCompanyname(this.fragment.jobBean.getCompanyname());
        Bundle bundle = new Bundle();
        // The Company goes in as a Parcelable under data, alongside the page id under FragmentID.
        bundle.putParcelable("data", company);
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
        SubActivity_.builderForContext(this.fragment.mContext).withBundle(bundle).start();
        this.fragment.sendResumeSuccessDialog.dismiss();
    }
}
