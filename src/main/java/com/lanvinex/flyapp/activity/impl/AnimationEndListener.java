package com.lanvinex.flyapp.activity.impl;

import android.view.animation.Animation;

/**
 * When the splash animation ends, the loading screen moves on to the next screen.
 */
class AnimationEndListener implements Animation.AnimationListener {
    final LoadingActivity activity;

    AnimationEndListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.navigateNext();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
