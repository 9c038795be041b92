/*
 * Fills CompanyDetailFragment from one detail response. The job list, subject job list and user
 * evaluations are each appended to their adapter's list, and the matching layout is hidden when
 * that part is null or empty; then the company info is stored and setPageData draws the page.
 * Error, cancel and failure each close loadingDialog, and error and failure also toast the
 * message.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class CompanyDetailCallback extends ApiCallbackAdapter {

    final CompanyDetailFragment fragment;

    CompanyDetailCallback(CompanyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> resultTemp) {
        // Job
        List<Job> jobList = resultTemp.getArrJobList();
        if (jobList != null) {
            // An empty list hides the section but still runs addAll and the redraw, which then add
            // nothing.
            if (jobList.size() == 0) {
                fragment.company_job_layout.setVisibility(View.GONE);
            }
            // Jobs are appended to whatever dataList already holds; nothing here clears it first.
            fragment.dataList.addAll(jobList);
            fragment.findWorkAdapter.notifyDataSetChanged();
        } else {
            // 没有职位，不显示职位列表
            fragment.company_job_layout.setVisibility(View.GONE);
        }

        // subject Job
        List<Job> subjectJobList = resultTemp.getArrZcplanList();
        if (subjectJobList != null) {
            if (subjectJobList.size() == 0) {
                fragment.company_subject_job_layout.setVisibility(View.GONE);
            }
            fragment.subjectList.addAll(subjectJobList);
            fragment.findSubjectWorkAdapter.notifyDataSetChanged();
        } else {
            // 没有专题职位，不显示专题职位列表
            fragment.company_subject_job_layout.setVisibility(View.GONE);
        }

        // User Evaluate
        List<CompanyEvaluate> evaluateList = new ArrayList<>();
        evaluateList = resultTemp.getPlData();

        // Evaluations follow the same rule as the two job lists: null or empty hides
        // company_comment_layout.
        if (evaluateList != null) {
            if (evaluateList.size() == 0) {
                fragment.company_comment_layout.setVisibility(View.GONE);
            }
            fragment.companyEvaluates.addAll(evaluateList);
            fragment.evaluateAdapter.notifyDataSetChanged();
        } else {
            // 没有评论，不显示评论列表
            fragment.company_comment_layout.setVisibility(View.GONE);
        }

        // Company
        fragment.company = resultTemp.getArrCompanyInfo();
        // company is assigned first so that setPageData, called next, sees this response's company
        // info.
        fragment.setPageData();
        // The dialog closes only after all three lists and the page data are set.
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // Error, cancel and failure each dismiss loadingDialog themselves, since this class has no
        // onFinish override.
        ToastUtil.show(fragment.mContext, message);
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        // Failure toasts only strMsg; errorNo reaches the base adapter alone.
        ToastUtil.show(fragment.mContext, strMsg);
        fragment.loadingDialog.dismiss();
    }
}
