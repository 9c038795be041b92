/*
 * Loads the education list for SelectEducationActivity. On success the returned items are kept in
 * cachedEducations and appended to the educations list the adapter shows. On either error path the
 * base handling runs first, then the loading dialog closes and the message is shown through
 * target.context.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Education;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class SelectEducationCallback extends ApiCallbackAdapter {
    final SelectEducationActivity target;

    SelectEducationCallback(SelectEducationActivity target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        target.loadingDialog.dismiss();
        target.cachedEducations = result.getEducationData();
        if (target.cachedEducations != null) {
            // Items are appended to any earlier entries rather than replacing them; a null list
            // adds nothing, but the adapter is still refreshed.
            for (Education education : target.cachedEducations) {
                target.educations.add(education);
            }
        }
        if (target.adapter != null) {
            target.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        target.loadingDialog.dismiss();
        ToastUtil.show(target.context, message);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        target.loadingDialog.dismiss();
        ToastUtil.show(target.context, message);
    }
}
