/*
 * Click handler that forwards a tap on the jump-to-shake text to setJumpToShakeTv on the generated
 * list fragment.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class JumpToShakeClickListener implements View.OnClickListener {
    final RecommendJobListFragment_ fragment;

    JumpToShakeClickListener(RecommendJobListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.setJumpToShakeTv();
    }
}
