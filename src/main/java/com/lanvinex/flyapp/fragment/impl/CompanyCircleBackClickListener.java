/*
 * Forwards a click on the attached view to onBackClick on CompanyCircleListFragment_, keeping no
 * state itself.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class CompanyCircleBackClickListener implements View.OnClickListener {

    final CompanyCircleListFragment_ fragment;

    CompanyCircleBackClickListener(CompanyCircleListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackClick();
    }
}
