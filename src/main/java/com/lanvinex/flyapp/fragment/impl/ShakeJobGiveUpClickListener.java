/*
 * Forwards a click on the attached view to setTv_giveup on ShakeJobDetailFragment_, holding no
 * state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ShakeJobGiveUpClickListener implements View.OnClickListener {

    final ShakeJobDetailFragment_ fragment;

    ShakeJobGiveUpClickListener(ShakeJobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setTv_giveup();
    }
}
