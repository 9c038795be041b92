/*
 * Handles the response to a request for one company evaluation's detail. Errors and failures are
 * shown as toasts, and a successful result is stored on the owning head view and then displayed.
 */
package com.lanvinex.flyapp.view;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class CompanyEvaluateDetailCallback
extends ApiCallbackAdapter {
    final CompanyEvaluateDetailHeadView owner;

    CompanyEvaluateDetailCallback(CompanyEvaluateDetailHeadView companyEvaluateDetailHeadView) {
        this.owner = companyEvaluateDetailHeadView;
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(this.owner.getContext(), message);
    }

    @Override
    public void onFailure(int code, String message) {
        ToastUtil.show(this.owner.getContext(), code + "---" + message);
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // Only an nFlag of -1 is rejected here. The like and follow callbacks require exactly 1,
        // so any other value counts as success here.
        if (result.getnFlag() == -1) return;
        CompanyEvaluate companyEvaluate = result.getPldetailData();
        // Stored on the owner before setData, so the owner's field and the displayed data are the
        // same object.
        this.owner.evaluate = companyEvaluate;
        this.owner.setData(this.owner.evaluate);
    }
}
