/*
 * Watches the search text and, once it becomes empty, shows the history and hot-keyword area again
 * and hides the empty-result view. Non-empty text only produces a verbose log.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanvinex.flyapp.util.LogUtil;

class SpecialJobSearchWatcher implements TextWatcher {

    final SearchSpecialJobFragment fragment;

    SpecialJobSearchWatcher(SearchSpecialJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is logged as an empty string, so toString is never called on null text.
        LogUtil.verbose("afterTextChanged", TextUtils.isEmpty(s) ? "" : s.toString());
        if (TextUtils.isEmpty(s)) {
            fragment.historyOrHotLlyt.setVisibility(View.VISIBLE);
            fragment.historyLlyt.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
            // searchEt and searchTv trade places only when searchEt is hidden; otherwise both keep
            // their current visibility.
            if (fragment.searchEt.getVisibility() == View.GONE) {
                fragment.searchTv.setVisibility(View.GONE);
                fragment.searchEt.setVisibility(View.VISIBLE);
            }
        }
    }

}
