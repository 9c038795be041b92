/*
 * Hands a topic data response and the refresh flag to setData on TopicShowFragment, stops rfll's
 * loading state on finish, and toasts error messages before the base adapter handles them.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class TopicDataCallback extends ApiCallbackAdapter {

    final TopicShowFragment fragment;
    final boolean refresh;

    TopicDataCallback(TopicShowFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        fragment.setData(result, refresh);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The base finish runs first; the null check skips the loading stop when rfll is null.
        if (fragment.rfll != null) {
            fragment.rfll.finishLoading();
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(fragment.mContext, message);
        super.onError(message);
    }

}
