/*
 * Opens the company evaluation list for the job shown in JobDetailFragment from the send-success
 * dialog, then closes that dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.FragmentID;

class SendResumeCompanyClickListener implements View.OnClickListener {
    final JobDetailFragment fragment;
    SendResumeCompanyClickListener(JobDetailFragment fragment) {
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
        // The Company is passed as a Parcelable under data, together with the FragmentID entry, to
        // a new SubActivity_.
        SubActivity_.builderForContext(fragment.mContext).withBundle(data).start();
        fragment.sendResumeSuccessDialog.dismiss();
    }
}
