/*
 * Handles the response to clearing job preferences on EditJobPreferenceFragment. On success it
 * resets the five selection fields to their empty markers, -1 for the numeric ids and an empty
 * string for industry and career, and it blanks the matching text views. Failure and error each
 * show their own toast, and onFinish closes the loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class EditJobPrefCleanCallback extends ApiCallbackAdapter {
    final EditJobPreferenceFragment fragment;

    EditJobPrefCleanCallback(EditJobPreferenceFragment loadingFragment) {
        this.fragment = loadingFragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        ToastUtil.show(fragment.context, fragment.getString(R.string.clean_success));
        // The stored ids and the visible labels are reset together, so the fragment's fields match
        // the blank display.
        fragment.workTime = -1;
        fragment.industryId = "";
        fragment.addressId = -1;
        fragment.salaryId = -1;
        fragment.careerId = "";
        fragment.tv_joblike_worktime.setText("");
        fragment.tv_joblike_area.setText("");
        fragment.tv_joblike_salary.setText("");
        fragment.tv_joblike_trade.setText("");
        fragment.joblike_job_tag_time.setText("");
    }

    @Override
    public void onFailure(int statusCode, String strResult) {
        super.onFailure(statusCode, strResult);
        // Failure and error use different strings, clean_error and clean_fail, so the user can
        // tell the two cases apart.
        ToastUtil.show(fragment.context, fragment.getString(R.string.clean_error));
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        ToastUtil.show(fragment.context, fragment.getString(R.string.clean_fail));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.loadingDialog.dismiss();
    }
}
