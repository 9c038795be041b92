/*
 * Handles the response to posting a reply on an evaluation. With flag 1 and a non-empty reply
 * list, the replies go to the top of the comment list, the list jumps to its first row, the header
 * view refreshes and the comment input is reset; then an EvaluateEvent with the evaluation id and
 * the first reply is posted on the default EventBus for other subscribers.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.EvaluateEvent;
import com.lanvinex.flyapp.model.EvaluateComment;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

class EvaluateReplyCallback extends ApiCallbackAdapter {

    EvaluateReplyCallback(CompanyEvaluateDetailFragment companyEvaluateDetailFragment, String evaluateId) {
        this.fragment = companyEvaluateDetailFragment;
        this.evaluateId = evaluateId;
    }
    
    /**
     * Id of the evaluation being replied to; it is only used to tag the posted event.
     */
    String evaluateId;
    CompanyEvaluateDetailFragment fragment;

    @Override
    public void onSuccess(Result<Object> result) {
        if (result.getnFlag() == 1) {
            List<EvaluateComment> data = result.getReplyData();
            if (data != null && !data.isEmpty()){
                // Inserting at index 0 puts new replies first: replies [r] into [a, b] give [r, a,
                // b].
                fragment.evaluateCommentList.addAll(0, data);
                fragment. evaluateCommentAdapter.notifyDataSetChanged();
                fragment.lv.setSelection(0);
                fragment.headView.refresh();
                fragment.resetComment();

                EvaluateEvent e = new EvaluateEvent();
                e.setEvaluateId(evaluateId);
                // Only the first returned reply is carried in the event.
                e.setEvaluateComment(data.get(0));
                EventBus.getDefault().post(e);
            }
        }
    }

    @Override
    public void onError(String errmsg) {
        ToastUtil.show(fragment.getActivity(), errmsg);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        ToastUtil.show(fragment.getActivity(), errorCode + "" + "---" + msg);
    }

    @Override
    public void onFinish() {
        fragment.LoadingDialog.dismiss();

    }
}
