/*
 * Click listener that forwards every click to the find-plan fragment's setIamXiaoBaiLl method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindPlanXiaoBaiClickListener implements android.view.View.OnClickListener {

    private FindPlanFragment_ fragment;

    FindPlanXiaoBaiClickListener(FindPlanFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setIamXiaoBaiLl();
    }

}
