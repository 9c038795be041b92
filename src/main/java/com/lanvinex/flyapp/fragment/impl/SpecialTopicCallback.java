/*
 * Hands a topic response to notifyTopic on SpecialJobListFragment while mContext is non-null;
 * other outcomes use the base adapter.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;

class SpecialTopicCallback extends ApiCallbackAdapter {

    final SpecialJobListFragment fragment;

    SpecialTopicCallback(SpecialJobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> resultTemp) {
        if (fragment.mContext != null) {
            fragment.notifyTopic(resultTemp);
        }
    }
}
