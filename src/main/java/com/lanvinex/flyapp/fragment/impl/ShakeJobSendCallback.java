/*
 * Handles the answer to sending a job from ShakeJobDetailFragment. On success it stores the other
 * selected jobs and user list from the result, marks jobBean as sent, posts jobBean and a
 * JobSendSuccessEvent on the default EventBus, shows a toast, disables and greys tv_send, and
 * leaves the page. Error and failure toast the message while mContext exists; finish closes
 * loadingDialog when present.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.event.JobSendSuccessEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class ShakeJobSendCallback extends ApiCallbackAdapter {

    final ShakeJobDetailFragment fragment;

    ShakeJobSendCallback(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> resultTemp) {
        // A null result or jobBean ends success with no changes, so tv_send stays clickable and no
        // event is posted.
        if (resultTemp == null || fragment.jobBean == null) {
            return;
        }

        fragment.jobList = resultTemp.getOthersSelJob();
        fragment.userList = resultTemp.getPlList();
        // 变更职位状态
        fragment.jobBean.setnSendStatus(1);
        EventBus.getDefault().post(fragment.jobBean);
        EventBus.getDefault().post(new JobSendSuccessEvent());
        ToastUtil.show(fragment.mContext, fragment.mContext.getString(R.string.post_success));
        fragment.tv_send.setClickable(false);
        fragment.tv_send.setBackgroundResource(R.drawable.bg_half_gray);
        fragment.tv_send.setText(fragment.mContext.getString(R.string.alrealy_send));
        // 退出页面
        fragment.onBackPressed();
    }

    @Override
    public void onError(String message) {
        super.onError(message);

        if (fragment.mContext != null) {
            ToastUtil.show(fragment.mContext, message);
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);

        if (fragment.mContext != null) {
            ToastUtil.show(fragment.mContext, strMsg);
        }
    }

    @Override
    public void onFinish() {
        // The null check lets finish run even when loadingDialog was never assigned.
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        super.onFinish();
    }
}
