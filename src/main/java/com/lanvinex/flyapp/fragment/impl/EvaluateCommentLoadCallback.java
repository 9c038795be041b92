/*
 * Fills the evaluation detail fragment's comment list from one page of replies. A reload (loadMore
 * false) replaces evaluateCommentList while load more appends to it; the adapter is refreshed, the
 * current page stored and further loading allowed only while pages remain. Errors and failures are
 * shown as toasts, and onFinish ends the rfLL loading state.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.EvaluateComment;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.List;

class EvaluateCommentLoadCallback extends ApiCallbackAdapter {


    EvaluateCommentLoadCallback(CompanyEvaluateDetailFragment companyEvaluateDetailFragment, boolean loadMore) {
        this.fragment= companyEvaluateDetailFragment;
        this.loadMore= loadMore;
    }
    
    CompanyEvaluateDetailFragment fragment;
    boolean loadMore;

    @Override
    public void onSuccess(Result<Object> result) {
        // Only a flag of 1 with non-null reply data changes the list; any other response keeps the
        // current comments.
        if (result.getnFlag() == 1) {
            List<EvaluateComment> data = result.getReplyData();
            if (data != null) {
                if (!loadMore){
                    fragment. evaluateCommentList.clear();
                }
                fragment.evaluateCommentList.addAll(data);
                fragment. evaluateCommentAdapter.notifyDataSetChanged();
                fragment. curPage = result.getnCurPage();
                // E.g. current page 1 of max 4 leaves load-more on; page 4 of 4 turns it off.
                fragment. rfLL.setLoadDataEnable(fragment.curPage < result.getnMaxPage());
            }
        }
    }

    @Override
    public void onError(String errmsg) {
        ToastUtil.show(fragment.getActivity(), errmsg);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Shown as code, three dashes, then message: code 7 with text x gives 7---x.
        ToastUtil.show(fragment.getActivity(), errorCode + "" + "---" + msg);
    }

    @Override
    public void onFinish() {
        fragment.rfLL.finishLoading();
    }
}
