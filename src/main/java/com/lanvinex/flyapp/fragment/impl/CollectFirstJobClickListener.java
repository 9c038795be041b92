/*
 * Click handler in the collect-success dialog that starts a SubActivity_ for the first collected
 * job, then closes the dialog and pops the current fragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.util.FragmentID;

/**
 * Opens the first collected job. It does nothing while jobList is empty.
 */
class CollectFirstJobClickListener implements View.OnClickListener {
    final JobDetailFragment fragment;
    CollectFirstJobClickListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Job job;
        // The size check is what keeps the get(0) below from throwing when jobList is empty.
        if(fragment.jobList.size()>=1){
            job = new Job();
        }else{
            return;
        }

        job = fragment.jobList.get(0);
        Bundle data = new Bundle();
        // Only the job's position id is passed, under the key ID.
        data.putInt("ID", job.getnPositionID());
        data.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
        SubActivity_.builderForContext(fragment.mContext).withBundle(data).start();
        // The dialog is closed and popBack called only after the new activity has been started.
        fragment.collectResumeSuccessDialog.dismiss();
        fragment.popBack();

    }
}
