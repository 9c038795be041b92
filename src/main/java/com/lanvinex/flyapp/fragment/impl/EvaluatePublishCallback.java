/*
 * Handles the result of publishing a company evaluation. With flag 1 it shows a success toast,
 * closes the publish dialog, empties both advantage text fields and posts a loading task on rfLL;
 * with any other flag it only closes the loading dialog. Errors and failures are shown as toasts.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class EvaluatePublishCallback extends ApiCallbackAdapter {

    EvaluatePublishCallback(CompanyEvaluateListFragment companyEvaluateListFragment) {
        this.fragment= companyEvaluateListFragment;
    }

    CompanyEvaluateListFragment fragment;

    @Override
    public void onSuccess(Result<Object> result) {
        if (result.getnFlag() == 1) {
            ToastUtil.show(fragment.getActivity(), R.string.errcode_success);
            fragment. publishDialog.dismiss();
            // Emptying both fields means the next publish dialog starts blank.
            fragment. etAdvantage.setText("");
            fragment. etDisAdvantage.setText("");
            fragment. rfLL.postLoadingTask();
        }
        // Runs for every success response, whatever the flag; onFinish dismisses the same dialog
        // as well.
        fragment. loadingDialog.dismiss();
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
        fragment.loadingDialog.dismiss();
    }
}
