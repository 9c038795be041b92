/*
 * Forwards a click on the attached view to setCompanyRl on ShakeJobDetailFragment_, holding no
 * state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class SetCompanyRowClickListener implements View.OnClickListener {

    final ShakeJobDetailFragment_ fragment;

    SetCompanyRowClickListener(ShakeJobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setCompanyRl();
    }
}
