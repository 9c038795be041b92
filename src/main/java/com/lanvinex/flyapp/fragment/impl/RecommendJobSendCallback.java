/*
 * Handles the send-resume request for the detail fragment. If both the result and the job are
 * present, it stores the related job and user lists, marks the job sent and posts the job and a
 * status change event on the default EventBus. It then shows a toast or the send dialog and turns
 * the send button into an unclickable already-sent label. Error, failure and cancel close the
 * loading dialog, and error and failure also show the message as a toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.JobStatusChangedEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class RecommendJobSendCallback extends ApiCallbackAdapter {
    final RecommendJobDetailFragment fragment;

    RecommendJobSendCallback(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        if (this.fragment.loadingDialog != null) {
            this.fragment.loadingDialog.dismiss();
        }
        // A null result or jobBean skips every update, leaving the send button clickable for
        // another attempt.
        if (!(result == null || this.fragment.jobBean == null)) {
            this.fragment.jobList = result.getOthersSelJob();
            this.fragment.userList = result.getPlList();
            // The status is set before the post, so subscribers see nSendStatus 1.
            this.fragment.jobBean.setnSendStatus(1);
            EventBus.getDefault().post(this.fragment.jobBean);
            EventBus.getDefault().post(new JobStatusChangedEvent());
            if (PreferenceUtil.getBoolean(this.fragment.mContext, this.fragment.mContext.getString(R.string.FlyApp_dont_show_page), false)) {
                ToastUtil.show(this.fragment.mContext, this.fragment.mContext.getString(R.string.send_success));
            } else {
                this.fragment.showSendDialog();
            }
            // Making the button unclickable stops a repeat send for this job.
            this.fragment.tv_send.setClickable(false);
            this.fragment.tv_send.setBackgroundResource(R.drawable.bg_half_gray);
            this.fragment.tv_send.setText(this.fragment.mContext.getString(R.string.alrealy_send));
        }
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
