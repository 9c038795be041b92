/*
 * Click listener that forwards every click to the find-plan fragment's toEmployList method.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindPlanEmployListClickListener implements android.view.View.OnClickListener {

    private FindPlanFragment_ fragment;

    FindPlanEmployListClickListener(FindPlanFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toEmployList();
    }

}
