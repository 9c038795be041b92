/*
 * Forwards a tap on the list page's back button to setIbtBack on the generated recommend job list
 * fragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ListBackClickListener implements View.OnClickListener {
    final RecommendJobListFragment_ fragment;

    ListBackClickListener(RecommendJobListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.setIbtBack();
    }
}
