/*
 * Handles the reply to sending a resume for the job in JobDetailFragment. On success it stores the
 * reply's lists, marks the job sent, posts the job bean and a JobStatusChangedEvent on the default
 * EventBus, then shows the send dialog or a toast and turns the send button into a disabled
 * "already sent" state. Error, cancel and failure close the loading dialog when it exists, and
 * error and failure toast the message.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.JobStatusChangedEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class SendJobCallback extends ApiCallbackAdapter {
    final JobDetailFragment fragment;
    SendJobCallback(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> object) {
        fragment.loadingDialog.dismiss();
        // jobList holds the reply's other selected jobs here, and FirstJobResumeClickListener and
        // SecondJobResumeClickListener read it.
        fragment.jobList = object.getOthersSelJob();
        fragment.userList = object.getPlList();
        // Status 1 is set before posting, so subscribers receive the bean already marked sent.
        fragment.jobBean.setnSendStatus(1);

        EventBus.getDefault().post(fragment.jobBean);
        EventBus.getDefault().post(new JobStatusChangedEvent());
        boolean isShow;

        // The key defaults to false, so the send dialog shows until a checkbox stores true under
        // it.
        isShow = PreferenceUtil.getBoolean(fragment.mContext, fragment.mContext.getString(R.string.FlyApp_dont_show_page), false);
        if(!isShow){
            fragment.showSendDialog();
        }else{
            ToastUtil.show(fragment.mContext, fragment.mContext.getString(R.string.send_success));
        }

        // Making the button unclickable keeps a second tap from sending again.
        fragment.tv_send.setClickable(false);
        fragment.tv_send.setBackgroundResource(R.drawable.bg_half_gray);
        fragment.tv_send.setText(fragment.mContext.getString(R.string.alrealy_send));

    }

    @Override
    public void onError(String error) {
        super.onError(error);
        // The failure paths dismiss only a non-null dialog.
        if(fragment.loadingDialog!=null){
            fragment.loadingDialog.dismiss();
        }

        ToastUtil.show(fragment.mContext, error);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if(fragment.loadingDialog!=null){
            fragment.loadingDialog.dismiss();
        }

    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        if(fragment.loadingDialog!=null){
            fragment.loadingDialog.dismiss();
        }

        ToastUtil.show(fragment.mContext, strMsg);
    }
}
