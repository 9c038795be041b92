/*
 * Opens the detail screen for the first job in the fragment's jobList, then closes the resume-sent
 * dialog and pops the fragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.util.FragmentID;

class ResumeSuccessFirstJobClickListener implements View.OnClickListener {

    final ShakeJobDetailFragment fragment;

    ResumeSuccessFirstJobClickListener(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless at least one job is listed.
        if (fragment.jobList.size() >= 1) {
            Job job = new Job();
            job = fragment.jobList.get(0);
            Bundle bundle = new Bundle();
            // The bundle carries the job's position id under "ID" and the fragment to show under
            // "FragmentID".
            bundle.putInt("ID", job.getnPositionID());
            bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
            SubActivity_.builderForContext(fragment.mContext).withBundle(bundle).start();
            // The dialog is dismissed and the fragment popped only after the new activity has been
            // requested.
            fragment.sendResumeSuccessDialog.dismiss();
            fragment.popBack();
        }
    }
}
