/*
 * Fills the fragment's hot-keyword list from a reply. Each keyword becomes a SelectMoreModel named
 * after it and is appended to hotStrings, then the adapter is refreshed and the hot section is
 * shown.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SelectMoreModel;

import java.util.List;

class SpecialJobHotCallback extends ApiCallbackAdapter {

    final SearchSpecialJobFragment fragment;

    SpecialJobHotCallback(SearchSpecialJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        List<String> hotList = result.getKeyWordList();
        // With a null or empty list, nothing is added and the hot section keeps its current
        // visibility.
        if (hotList != null && hotList.size() > 0) {
            for (String str:hotList) {
                SelectMoreModel strongPointStr = new SelectMoreModel();
                strongPointStr.setName(str);
                // Entries are appended without clearing, so a second reply adds its keywords after
                // the first reply's.
                fragment.hotStrings.add(strongPointStr);
            }
            fragment.strongPointAdapter.notifyDataSetChanged();
            fragment.hotLlyt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

}
