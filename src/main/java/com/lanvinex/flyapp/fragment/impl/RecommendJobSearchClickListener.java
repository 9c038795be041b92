/*
 * Click handler that forwards a tap on the search control to toSearch on the generated recommend
 * job list fragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class RecommendJobSearchClickListener implements View.OnClickListener {
    final RecommendJobListFragment_ fragment;

    RecommendJobSearchClickListener(RecommendJobListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.toSearch();
    }
}
