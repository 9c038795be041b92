/*
 * Forwards a click on the attached view to onSearchClick on CompanyCircleListFragment_, keeping no
 * state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CompanyCircleSearchClickListener implements View.OnClickListener {

    final CompanyCircleListFragment_ fragment;

    CompanyCircleSearchClickListener(CompanyCircleListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSearchClick();
    }
}
