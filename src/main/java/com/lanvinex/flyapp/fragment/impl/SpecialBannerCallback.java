/*
 * Passes a banner response to notifyBanner on SpecialJobListFragment. Success does this only when
 * p2rv, the result and mContext are all non-null; every other outcome keeps the base adapter's
 * handling.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;

class SpecialBannerCallback extends ApiCallbackAdapter {

    final SpecialJobListFragment fragment;

    SpecialBannerCallback(SpecialJobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> resultTemp) {
        if (fragment.p2rv != null && resultTemp != null) {
            if (fragment.mContext != null) {
                fragment.notifyBanner(resultTemp);
            }
        }
    }
}
