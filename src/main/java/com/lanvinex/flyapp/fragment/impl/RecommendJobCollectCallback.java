/*
 * Handles the collect-job request for the detail fragment. On success it stores the related job
 * and user lists, marks the job collected and posts both the job and a status change event on the
 * default EventBus. It then tells the user by toast or dialog and greys out the collect row. Every
 * other outcome closes the loading dialog, and error and failure also show their message.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.JobStatusChangedEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class RecommendJobCollectCallback extends ApiCallbackAdapter {
    final RecommendJobDetailFragment fragment;

    RecommendJobCollectCallback(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        this.fragment.loadingDialog.dismiss();
        this.fragment.jobList = result.getJobCollectslist();
        this.fragment.userList = result.getPlList();
        // The status is set before posting, so subscribers that receive jobBean see nCollectStatus
        // 1.
        this.fragment.jobBean.setnCollectStatus(1);
        EventBus.getDefault().post(this.fragment.jobBean);
        EventBus.getDefault().post(new JobStatusChangedEvent());
        // When the don't-show-page preference is true a toast replaces the dialog; with the
        // default false the dialog shows until the user opts out.
        if (PreferenceUtil.getBoolean(this.fragment.mContext, this.fragment.mContext.getString(R.string.FlyApp_dont_show_page), false)) {
            ToastUtil.show(this.fragment.mContext, this.fragment.mContext.getString(R.string.collect_success));
        } else {
            this.fragment.showCollectDialog();
        }
        this.fragment.collection.setBackgroundResource(R.drawable.star_full);
        this.fragment.collection_rl.setBackgroundResource(R.drawable.bg_half_gray);
        // Disabling the row stops a second collect request for this job.
        this.fragment.collection_rl.setEnabled(false);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        this.fragment.loadingDialog.dismiss();
        ToastUtil.show(this.fragment.mContext, msg);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        this.fragment.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        super.onFailure(statusCode, msg);
        this.fragment.loadingDialog.dismiss();
        ToastUtil.show(this.fragment.mContext, msg);
    }
}
