/*
 * Completes login once the user profile arrives. It closes the loading dialog, saves the profile,
 * and opens either the main screen or the career planning flow depending on the profile's guide
 * flag. For a social login it also stores which provider was used, then applies the transition
 * animation and finishes the login screen. A response without data only closes the dialog. A
 * profile with an empty guide flag is reported as a login error and the screen stays open.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class LoginInfoCallback extends ApiCallbackAdapter {

    LoginInfoCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    private final LoginActivity activity;

    @Override
    public void onSuccess(Result<Object> result) {
        LogUtil.info("getinfo", "onSuccess---");
        if (result == null || result.getData() == null) {
            activity.loadingDialog.dismiss();
            return;
        }
        activity.loadingDialog.dismiss();
        // The profile is saved before the guide flag is checked, so it is kept even when the flag
        // is empty and the error toast is shown.
        UserPreferenceUtil.saveUserData(activity, result.getData());
        if (!TextUtils.isEmpty(result.getData().getIsguide())) {
            if (result.getData()
                    .getIsguide().equals("1")) {
                activity.startActivity(new Intent(activity, MainActivity.class));
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("isXiaoBai",
                        false);
                CareerPlaningMainActivity_
                        .builder(activity)
                        .extra("mBundle",
                                mBundle)
                        .start();
            }
            // A loginType above -1 indexes the social_login_type_array resource; for example, 0
            // stores the array's first entry. The value must stay below the array length, or the
            // lookup throws.
            if (activity.loginType > -1) {
                UserPreferenceUtil.saveString(activity, activity.getResources()
                                .getString(R.string.social_login_type),
                        activity.getResources().getStringArray(R.array.social_login_type_array)[activity.loginType]);
            }
            // Called after startActivity and before finish, so that the animation applies to this
            // screen switch.
            activity.overridePendingTransition(
                    R.anim.register_transition_start_in,
                    R.anim.register_transition_strat_out);
            activity.finish();
        } else {
            ToastUtil.show(
                    activity,
                    R.string.login_error);
        }
    }

    @Override
    public void onError(String failureMsg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(
                activity, failureMsg);
        LogUtil.info("getinfo",
                "failureMsg---" + failureMsg);
        super.onError(failureMsg);
    }

    @Override
    public void onFailure(int errorCode,
                          String errorMsg) {
        activity.loadingDialog.dismiss();
        LogUtil.info("getinfo", "errorMsg---"
                + errorMsg);
        super.onFailure(errorCode, errorMsg);
    }
}
