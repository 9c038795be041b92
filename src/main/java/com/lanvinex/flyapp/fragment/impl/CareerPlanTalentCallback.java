/*
 * Handles the talent request reply for CareerPlanFragment: success replaces the fragment's talents
 * with the reply's people list and calls setTalent.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;

class CareerPlanTalentCallback extends ApiCallbackAdapter {
    final CareerPlanFragment fragment;
    CareerPlanTalentCallback(CareerPlanFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Result<Object> object) {
        // Clearing first means the list holds only the latest reply instead of growing.
        fragment.talents.clear();
        fragment.talents.addAll(object.getPeopleList());
        fragment.setTalent();
    }

    @Override
    public void onFinish() {
        // The loading dialog is closed here so it goes away whatever the outcome.
        fragment.mLoadingDialog.dismiss();
        super.onFinish();
    }
}
