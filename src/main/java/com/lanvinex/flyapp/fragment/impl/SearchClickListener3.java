package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on the search button to toSearch.
 */
class SearchClickListener3 implements View.OnClickListener {
    final RecommendJobListFragment_ fragment;

    SearchClickListener3(RecommendJobListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.toSearch();
    }
}
