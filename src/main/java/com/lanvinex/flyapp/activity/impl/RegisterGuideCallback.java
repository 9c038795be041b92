/*
 * Last step of the registration chain. It saves the returned Data through UserPreferenceUtil and
 * uses its guide flag to choose the next screen. The register screen then applies its transition
 * animation and finishes, so back navigation does not return to it.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;

import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class RegisterGuideCallback extends ApiCallbackAdapter {
    final RegisterActivity target;

    RegisterGuideCallback(RegisterActivity target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        UserPreferenceUtil.save(target, result.getData());
        target.loadingDialog.dismiss();
        // Only the exact string "1" opens MainActivity; any other value starts
        // CareerPlaningMainActivity_ instead.
        if (result.getData().getIsguide().equals("1")) {
            target.startActivity(new Intent(target, MainActivity.class));
        } else {
            CareerPlaningMainActivity_.builder(target).start();
        }
        // This runs right after the next activity is started, so the custom animation applies to
        // this screen switch.
        target.overridePendingTransition(R.anim.register_transition_start_in, R.anim.register_transition_strat_out);
        target.finish();
        LogUtil.debug("RegisterActivity----login", "onSuccess---onSuccess-----");
    }

    @Override
    public void onError(String message) {
        target.loadingDialog.dismiss();
        ToastUtil.show(target, message);
        LogUtil.debug("RegisterActivity----login", "onFailure---failureMsg-----" + message);
        super.onError(message);
    }

    @Override
    public void onFailure(int code, String message) {
        // Unlike onError, a failure dismisses the dialog without showing a toast.
        target.loadingDialog.dismiss();
        LogUtil.debug("RegisterActivity----login", "onFailure---errorMsg-----" + message);
        super.onFailure(code, message);
    }
}
