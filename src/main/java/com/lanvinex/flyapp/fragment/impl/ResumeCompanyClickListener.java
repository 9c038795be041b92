/*
 * Opens a SubActivity showing the company of the fragment's current job, then closes
 * sendResumeSuccessDialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.util.FragmentID;

class ResumeCompanyClickListener implements View.OnClickListener {

    final ShakeJobDetailFragment fragment;

    ResumeCompanyClickListener(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The new Company carries only the id and name taken from jobBean; concatenating with an
        // empty string turns the id into a String, e.g. 42 becomes "42".
        Company company = new Company();
        company.setCompanyid(fragment.jobBean.getCompanyid() + "");
        company.setCompanyname(fragment.jobBean.getCompanyname());

        // 跳转到公司详情页面
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", company);
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
        SubActivity_.builderForContext(fragment.mContext).withBundle(bundle).start();

        // Here sendResumeSuccessDialog is dismissed with no null check, unlike in
        // DismissResumeSuccessListener, so it must be set before this click.
        fragment.sendResumeSuccessDialog.dismiss();
    }
}
