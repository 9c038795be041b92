/*
 * Click listener that forwards every click to the find-plan fragment's setTopRanking method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindPlanTopRankingClickListener implements android.view.View.OnClickListener {

    private FindPlanFragment_ fragment;

    FindPlanTopRankingClickListener(FindPlanFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setTopRanking();
    }

}
