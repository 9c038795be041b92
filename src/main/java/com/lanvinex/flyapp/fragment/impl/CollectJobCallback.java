/*
 * Handles the reply to collecting a job in JobDetailFragment. On success it stores the reply's
 * lists on the fragment, marks the job collected, posts the job bean and a JobStatusChangedEvent
 * on the default EventBus, then shows either the collect dialog or a toast and disables the
 * collect row. Error, cancel and failure each close the loading dialog, and error and failure
 * toast the message.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.JobStatusChangedEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class CollectJobCallback extends ApiCallbackAdapter {
    final JobDetailFragment fragment;
    CollectJobCallback(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> object) {

        fragment.loadingDialog.dismiss();
        // jobList is what CollectFirstJobClickListener and CollectSecondJobClickListener read when
        // one of the dialog's jobs is clicked.
        fragment.jobList = object.getJobCollectslist();
        fragment.userList = object.getPlList();
        // Status 1 is set before posting, so subscribers receive the bean already marked
        // collected.
        fragment.jobBean.setnCollectStatus(1);

        EventBus.getDefault().post(fragment.jobBean);
        EventBus.getDefault().post(new JobStatusChangedEvent());


        boolean isShow;

        // The key defaults to false, so the dialog shows until a checkbox handled by
        // JobDetailCheckListener or JobDetailCheckedListener stores true.
        isShow = PreferenceUtil.getBoolean(fragment.mContext, fragment.mContext.getString(R.string.FlyApp_dont_show_page), false);
        if(!isShow){
            fragment.showCollectDialog();
        }else{
            ToastUtil.show(fragment.mContext, fragment.mContext.getString(R.string.collect_success));
        }

        // With the row disabled, further clicks on it no longer start another collect.
        fragment.collection.setBackgroundResource(R.drawable.star_full);
        fragment.collection_rl.setBackgroundResource(R.drawable.bg_half_gray);
        fragment.collection_rl.setEnabled(false);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        fragment.loadingDialog.dismiss();
        ToastUtil.show(fragment.mContext, error);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        fragment.loadingDialog.dismiss();
        ToastUtil.show(fragment.mContext, strMsg);
    }
}
