/*
 * Click listener that closes the find-plan fragment's guide dialog when its view is clicked.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindPlanGuideDismissClickListener implements android.view.View.OnClickListener {

    private FindPlanFragment fragment;

    FindPlanGuideDismissClickListener(FindPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.guideDialog.dismiss();
    }

}
