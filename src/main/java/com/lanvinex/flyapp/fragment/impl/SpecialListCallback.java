/*
 * Delivers a special job list response to notifyList on SpecialJobListFragment, together with the
 * refresh flag given at construction, while mContext is still set. Error, cancel and failure stop
 * p2rv's loading state; error and failure also toast the message, all guarded by p2rv being
 * non-null.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.ToastUtil;

class SpecialListCallback extends ApiCallbackAdapter {

    final SpecialJobListFragment fragment;
    /**
     * Kept unchanged and handed to notifyList, which decides what it means for the list.
     */
    final boolean refresh;

    SpecialListCallback(SpecialJobListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Result<Object> resultTemp) {
        if (fragment.mContext != null) {
            fragment.notifyList(resultTemp, refresh);
        }
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // The p2rv check also guards the toast, so no message shows when p2rv is null.
        if (fragment.p2rv != null) {
            ToastUtil.show(fragment.mContext, message);
            fragment.p2rv.finishLoading();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (fragment.p2rv != null) {
            fragment.p2rv.finishLoading();
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        if (fragment.p2rv != null) {
            ToastUtil.show(fragment.mContext, strMsg);
            fragment.p2rv.finishLoading();
        }
    }
}
