/*
 * API callback for a feedback submission. The success, failure and error handlers each dismiss the
 * fragment's loading dialog and show a toast. Success shows the submit-success string and then
 * navigates back, while failure and error show the message they receive.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class FeedBackSubmitCallback extends ApiCallbackAdapter {

    private FeedBackFragment fragment;

    FeedBackSubmitCallback(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.loadingDialog.dismiss();
        ToastUtil.show(fragment.context, fragment.getString(R.string.feed_back_submit_success));
        // Because the screen is left only on success, the user's input stays in place after a
        // failed submission.
        fragment.onBackPressed();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        fragment.loadingDialog.dismiss();
        ToastUtil.show(fragment.context, errorMsg);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        fragment.loadingDialog.dismiss();
        ToastUtil.show(fragment.context, error);
    }

}
