/*
 * Watches touches on the employment list. It turns the fragment's rll view off while a finger
 * moves and turns it back on when the touch ends or is cancelled.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {
    final EmploymentListFragment fragment;

    ListTouchListener(EmploymentListFragment employmentListFragment) {
        this.fragment = employmentListFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN changes nothing, so rll keeps its state until the first move.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                fragment.rll.setEnabled(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.rll.setEnabled(true);
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // touch handling.
        return false;
    }
}
