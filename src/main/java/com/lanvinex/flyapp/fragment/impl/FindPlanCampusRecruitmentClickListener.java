/*
 * Click listener that forwards every click to the find-plan fragment's setCampusRecruitmentIv
 * method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindPlanCampusRecruitmentClickListener implements android.view.View.OnClickListener {

    private FindPlanFragment_ fragment;

    FindPlanCampusRecruitmentClickListener(FindPlanFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setCampusRecruitmentIv();
    }

}
