/*
 * Click listener that hides both the fragment's ll_union_activity and joblikeRl layouts. It sets
 * them to GONE, so they also stop taking up layout space.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class FindWorkListHideClickListener implements android.view.View.OnClickListener {

    private FindWorkListFragment fragment;

    FindWorkListHideClickListener(FindWorkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.ll_union_activity.setVisibility(View.GONE);
        fragment.joblikeRl.setVisibility(View.GONE);
    }

}
