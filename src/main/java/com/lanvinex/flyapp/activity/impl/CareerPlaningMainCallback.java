/*
 * Handles the result of one API request for the career planning main screen. On success it stores
 * 1 under the guide flag in user preferences. On failure or error it shows the returned message as
 * a toast in the owning activity's context.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class CareerPlaningMainCallback extends ApiCallbackAdapter {

    final CareerPlaningMainActivity activity;

    CareerPlaningMainCallback(CareerPlaningMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        UserPreferenceUtil.putInt(activity.activityContext, R.string.FlyApp_isguide,1);//标记此用户已被引导过
    }

    /**
     * Both failure paths run the base handling first and then show the message; neither writes the
     * preference, so the guide flag stays unset.
     */
    @Override
    public void onFailure(int errorCode, String message) {
        super.onFailure(errorCode, message);
        ToastUtil.show(activity.activityContext, message);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        ToastUtil.show(activity.activityContext, message);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
