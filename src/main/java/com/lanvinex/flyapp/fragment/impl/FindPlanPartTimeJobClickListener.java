/*
 * Click listener that forwards every click to the find-plan fragment's setPartTimeJobIv method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindPlanPartTimeJobClickListener implements android.view.View.OnClickListener {

    private FindPlanFragment_ fragment;

    FindPlanPartTimeJobClickListener(FindPlanFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setPartTimeJobIv();
    }

}
