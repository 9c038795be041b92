/*
 * Does the same as the first-job handler but for the second entry of jobList. It opens that job's
 * detail page in a sub activity, closes the collect-success dialog and calls popBack.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.util.FragmentID;

class CollectSuccessSecondJobListener implements View.OnClickListener {
    final RecommendJobDetailFragment fragment;

    CollectSuccessSecondJobListener(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Index 1 is read, so at least two entries are needed; with zero or one job the click is
        // ignored and the dialog stays open.
        if (this.fragment.jobList.size() >= 2) {
            Job job = new Job();
            job = this.fragment.jobList.get(1);
            Bundle bundle = new Bundle();
            bundle.putInt("ID", job.getnPositionID());
            bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
            SubActivity_.builderForContext(this.fragment.mContext).withBundle(bundle).start();
            this.fragment.collectResumeSuccessDialog.dismiss();
            this.fragment.popBack();
        }
    }
}
