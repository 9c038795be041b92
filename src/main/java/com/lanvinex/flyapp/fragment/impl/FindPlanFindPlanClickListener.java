/*
 * Click listener that forwards every click to the find-plan fragment's setFindPlanIv method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindPlanFindPlanClickListener implements android.view.View.OnClickListener {

    private FindPlanFragment_ fragment;

    FindPlanFindPlanClickListener(FindPlanFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setFindPlanIv();
    }

}
