/*
 * Forwards a click on the attached view to setBack on ShakeJobDetailFragment_, holding no state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ShakeJobBackClickListener implements View.OnClickListener {

    final ShakeJobDetailFragment_ fragment;

    ShakeJobBackClickListener(ShakeJobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setBack();
    }
}
