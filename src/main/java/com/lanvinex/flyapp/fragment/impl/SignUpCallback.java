/*
 * Finishes a sign-up request for EmploymentDetailFragment. On success the join button shows the
 * applicant count from the response, turns gray and is disabled. An AddFairEvent is posted when
 * the screen has a list position, and the SIGN_UP follow-up dialog opens. An error message is
 * shown as a toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.AddFairEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class SignUpCallback extends ApiCallbackAdapter {
    final EmploymentDetailFragment fragment;

    SignUpCallback(EmploymentDetailFragment loadingFragment) {
        this.fragment = loadingFragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // The text is haved, then the count, then sign_up_simple, joined with no added spaces, so
        // a count of 12 sits directly between the two strings.
        fragment.joinTv.setText(fragment.getString(R.string.haved)
                + result.getnApplyCount()
                + fragment.getString(R.string.sign_up_simple));
        fragment.joinTv.setBackgroundResource(R.drawable.bg_half_gray);
        fragment.joinTv.setClickable(false);
        fragment.joinTv.setEnabled(false);
        // The padding is set again after the background change because setting a background
        // drawable can replace the view's padding.
        fragment.joinTv.setPadding(fragment.padding, fragment.padding, fragment.padding,
                fragment.padding);
        // Only a position other than -1 gets the event. The event carries apply status 1 next to
        // the model's current collect status and type, so a receiver gets the whole state of the
        // item.
        if (-1 != fragment.position) {
            AddFairEvent event = new AddFairEvent();
            event.setPosition(fragment.position);
            event.setnApplyStatus(1);

            event.setnCollectStatus(fragment.mPositionFairListModel
                    .getnCollectStatus());
            event.setnType(fragment.mPositionFairListModel.getnType());
            EventBus.getDefault().post(event);
        }

        fragment.showSendDialog(EmploymentDetailFragment.ActionType.SIGN_UP);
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
