/*
 * Finishes a request that saves the user's edited personal info. When data comes back, it closes
 * the loading dialog, stores the data in user preferences, shows a success toast, posts the data
 * on the default EventBus and leaves the screen. The error paths close the dialog only while the
 * fragment still has a context.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class EditInfoCallback extends ApiCallbackAdapter {
    final EditIndividualInfoFragment fragment;

    EditInfoCallback(EditIndividualInfoFragment loadingFragment) {
        this.fragment = loadingFragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // A null result or null data still closes the dialog, but it skips saving, posting and
        // navigation, so the screen stays open.
        if (null == result || null == result.getData()) {
            fragment.loadingDialog.dismiss();
            return;
        }

        fragment.loadingDialog.dismiss();

        // The data is saved before it is posted, so any receiver that reads preferences sees the
        // new values.
        UserPreferenceUtil.save(fragment.mContext, result.getData());
        ToastUtil.show(fragment.mContext, R.string.info_edit_succ);
        EventBus.getDefault().post(result.getData());

        fragment.onBackPressed();

    }

    @Override
    public void onError(String message) {
        // With no context there is nothing to show a toast on, so the handler returns before
        // touching the dialog.
        if (null == fragment.mContext) {
            return;
        }

        fragment.loadingDialog.dismiss();

        ToastUtil.show(fragment.mContext, message);
        super.onError(message);
    }

    @Override
    public void onFailure(int statusCode, String strResult) {
        if (null == fragment.mContext) {
            return;
        }

        fragment.loadingDialog.dismiss();
        super.onFailure(statusCode, strResult);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
