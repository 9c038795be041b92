/*
 * Fills EditJobPreferenceFragment with the user's saved subscription. On success the subscription
 * is stored on the fragment. When it is present, setPageValue runs and the five selection ids are
 * copied from it. Failure and error show the server text as a toast, and onFinish closes the
 * loading dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class EditJobPrefLoadCallback extends ApiCallbackAdapter {
    final EditJobPreferenceFragment fragment;

    EditJobPrefLoadCallback(EditJobPreferenceFragment loadingFragment) {
        this.fragment = loadingFragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // The field is assigned even when it is null, so a missing subscription replaces any
        // earlier one and leaves the current ids unchanged.
        fragment.subscribe = result.getGetsubscription();
        if (null != fragment.subscribe) {
            fragment.setPageValue();
            fragment.workTime = fragment.subscribe.getnClassID();
            fragment.industryId = fragment.subscribe.getnTradeID();
            fragment.addressId = fragment.subscribe.getnLocationID();
            fragment.salaryId = fragment.subscribe.getnCategorySalaryID();
            fragment.careerId = fragment.subscribe.getnCategoryProfessionID();
        }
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
