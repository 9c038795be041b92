/*
 * Opens the first job of jobList, which the send callback fills, as a job detail page in a sub
 * activity. It then dismisses the send-success dialog and calls popBack on the detail fragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.util.FragmentID;

class SendSuccessFirstJobListener implements View.OnClickListener {
    final RecommendJobDetailFragment fragment;

    SendSuccessFirstJobListener(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Runs only when jobList has at least one entry, since only index 0 is read. Otherwise
        // the click does nothing.
        if (this.fragment.jobList.size() >= 1) {
            Job job = new Job();
            job = this.fragment.jobList.get(0);
            Bundle bundle = new Bundle();
            // The target page gets only the position id under ID, plus the page id under
            // FragmentID.
            bundle.putInt("ID", job.getnPositionID());
            bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
            SubActivity_.builderForContext(this.fragment.mContext).withBundle(bundle).start();
            this.fragment.sendResumeSuccessDialog.dismiss();
            // popBack is called last, after the start request and the dialog dismissal.
            this.fragment.popBack();
        }
    }
}
