package com.lanvinex.flyapp.fragment.impl.shake2shake;

import com.lanvinex.flyapp.view.CountDownTimerView;

/**
 * When the countdown to the start runs out, the activity data is loaded again so the page
 * switches to the running state.
 */
class CountDownFinishListener implements CountDownTimerView.OnTimeUpListener {
    final FindWorkShake2ShakeFragment fragment;

    CountDownFinishListener(FindWorkShake2ShakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeUp() {
        if (fragment.mContext != null) {
            fragment.getActivityData();
        }
    }
}
