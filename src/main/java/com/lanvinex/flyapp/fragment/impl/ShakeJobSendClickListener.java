/*
 * Forwards a click on the attached view to setTv_send on ShakeJobDetailFragment_, holding no
 * state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ShakeJobSendClickListener implements View.OnClickListener {

    final ShakeJobDetailFragment_ fragment;

    ShakeJobSendClickListener(ShakeJobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setTv_send();
    }
}
