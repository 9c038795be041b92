/*
 * Resets the evaluation detail fragment's comment state on every touch of its view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.MotionEvent;
import android.view.View;

class CommentTouchListener implements View.OnTouchListener {

    CommentTouchListener(CompanyEvaluateDetailFragment companyEvaluateDetailFragment) {
        this.fragment = companyEvaluateDetailFragment;
    }

    CompanyEvaluateDetailFragment fragment;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.resetComment();
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
