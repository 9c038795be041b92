/*
 * Handles the reply to the like request sent by CompanyEvaluateAdapter.likeEvaluate. A success
 * with nFlag 1 updates the evaluation in place and redraws the list, other flags change nothing,
 * and errors or failures show a toast.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.text.TextUtils;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class LikeResultCallback extends ApiCallbackAdapter {

    final CompanyEvaluateAdapter adapter;
    final CompanyEvaluate evaluate;

    LikeResultCallback(CompanyEvaluateAdapter adapter, CompanyEvaluate evaluate) {
        this.adapter = adapter;
        this.evaluate = evaluate;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        if (result.getnFlag() == 1) {
            // 置为已赞状态,要变化的有赞图标,赞数量
            evaluate.setIsLike(1);
            // 赞数量为空时按0计
            String likeCountText = evaluate.getLikeCount();
            int likeCount = TextUtils.isEmpty(likeCountText) ? 0 : Integer.parseInt(likeCountText);
            // Example: "99" becomes "100", which convert then shows as the capped count text; an
            // empty count becomes "1".
            evaluate.setLikeCount(Integer.toString(likeCount + 1));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String strMsg) {
        ToastUtil.show(adapter.context, strMsg);
    }

    @Override
    public void onFailure(int codeInApp, String codeMsg) {
        // Example: code 500 with message "x" shows "500---x".
        ToastUtil.show(adapter.context, codeInApp + "---" + codeMsg);
    }
}
