/*
 * Finishes a collect request for EmploymentDetailFragment. On success it sets the collect icon to
 * a full star on a gray background and disables it. It then posts an AddFairEvent on the default
 * EventBus and opens the follow-up dialog for the COLLECT action. An error message is shown as a
 * toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.AddFairEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class CollectCallback extends ApiCallbackAdapter {
    final EmploymentDetailFragment fragment;

    CollectCallback(EmploymentDetailFragment loadingFragment) {
        this.fragment = loadingFragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.collectIv
                .setImageResource(R.drawable.star_full);
        fragment.collectIv.setBackgroundResource(R.drawable.bg_half_gray);
        fragment.collectIv.setClickable(false);
        fragment.collectIv.setEnabled(false);
        // The padding is set again after setBackgroundResource because setting a background
        // drawable can replace the view's padding with the drawable's own padding.
        fragment.collectIv.setPadding(fragment.padding, fragment.padding, fragment.padding,
                fragment.padding);
        // A position of -1 skips the event, and any other value names the item that the event
        // updates.
        if (-1 != fragment.position) {
            AddFairEvent event = new AddFairEvent();
            event.setPosition(fragment.position);
            // The event carries collect status 1 together with the model's current apply status
            // and type, so a receiver gets the whole state of the item in one post.
            event.setnCollectStatus(1);

            event.setnApplyStatus(fragment.mPositionFairListModel
                    .getnApplyStatus());
            event.setnType(fragment.mPositionFairListModel.getnType());
            EventBus.getDefault().post(event);
        }

        fragment.showSendDialog(EmploymentDetailFragment.ActionType.COLLECT);

    }

    @Override
    public void onError(String message) {
        ToastUtil.show(fragment.mContext, message);
        super.onError(message);
    }

    @Override
    public void onFailure(int statusCode, String strResult) {
        super.onFailure(statusCode, strResult);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
