/*
 * Handles the response to a like request for one evaluation. Errors and failures become toasts. A
 * result whose nFlag is 1 marks the evaluation as liked, adds one to its like count, redraws the
 * owner and posts the evaluation on the default EventBus.
 */
package com.lanvinex.flyapp.view;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class CompanyEvaluateLikeCallback
extends ApiCallbackAdapter {
    final CompanyEvaluate evaluate;
    final CompanyEvaluateDetailHeadView owner;

    CompanyEvaluateLikeCallback(CompanyEvaluateDetailHeadView companyEvaluateDetailHeadView, CompanyEvaluate companyEvaluate) {
        this.owner = companyEvaluateDetailHeadView;
        this.evaluate = companyEvaluate;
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
        if (result.getnFlag() != 1) return;
        this.evaluate.setIsLike(1);
        // The count is held as text, so it is parsed, incremented and turned back into a string;
        // for example "7" becomes "8". Text that is not a decimal integer makes parseInt throw
        // NumberFormatException.
        String likeCount = "" + (1 + Integer.parseInt(this.evaluate.getLikeCount()));
        this.evaluate.setLikeCount(likeCount);
        this.owner.setData(this.evaluate);
        // Posted after the local update, so subscribers receive the object with its new state.
        EventBus.getDefault().post(this.evaluate);
    }
}
