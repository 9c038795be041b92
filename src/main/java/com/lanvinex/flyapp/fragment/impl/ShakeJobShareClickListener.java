/*
 * Forwards a click on the attached view to share on ShakeJobDetailFragment_, holding no state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ShakeJobShareClickListener implements View.OnClickListener {

    final ShakeJobDetailFragment_ fragment;

    ShakeJobShareClickListener(ShakeJobDetailFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.share();
    }
}
