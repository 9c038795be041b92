/*
 * Handles the response to a follow or unfollow request from the list head view. Errors and
 * failures are shown as toasts. Only nFlag 1 writes the new attention flag into the owner's
 * company and relabels the follow button.
 */
package com.lanvinex.flyapp.view;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class CompanyEvaluateListCallback
extends ApiCallbackAdapter {
    final boolean attention;
    final CompanyEvaluateListHeadView owner;

    CompanyEvaluateListCallback(CompanyEvaluateListHeadView companyEvaluateListHeadView, boolean attention) {
        this.owner = companyEvaluateListHeadView;
        this.attention = attention;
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
        // attention true stores 1 and shows user_list_attention; false stores 0 and shows
        // menu_cancel.
        int attentionFlag = this.attention ? 1 : 0;
        this.owner.company.setbIsAttention(attentionFlag);
        this.owner.followButton.setText(this.attention ? R.string.user_list_attention : R.string.menu_cancel);
    }
}
