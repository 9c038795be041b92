/*
 * Forwards a click to setUser_group_rl on the MeFragment_ it holds.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class MeGroupClickListener implements View.OnClickListener {
    final MeFragment_ fragment;
    MeGroupClickListener(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setUser_group_rl();
    }
}
