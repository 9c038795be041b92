/*
 * Finishes submitting job preferences. On success it leaves the screen through onBackPressed and
 * shows a success toast. Failure and error show the server text as a toast, and onFinish closes
 * the loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class EditJobPrefSubmitCallback extends ApiCallbackAdapter {
    final EditJobPreferenceFragment fragment;

    EditJobPrefSubmitCallback(EditJobPreferenceFragment loadingFragment) {
        this.fragment = loadingFragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // Navigation happens before the toast, and the toast uses the fragment's stored context
        // field.
        fragment.onBackPressed();
        ToastUtil.show(fragment.context, fragment.getString(R.string.submit_success));
    }

    @Override
    public void onFailure(int statusCode, String strResult) {
        super.onFailure(statusCode, strResult);
        ToastUtil.show(fragment.context, strResult);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        ToastUtil.show(fragment.context, message);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.loadingDialog.dismiss();
    }
}
