/*
 * Plays a YoYo animation technique on a view through one shared instance that keeps a listener and
 * a duration between calls. StartAnimation stores the technique and view, then calls
 * AnimationInit. AnimationInit builds the composer, attaches the listener if one is set, and plays
 * the animation with the stored duration and an accelerate-decelerate interpolator.
 */
package com.lanvinex.flyapp.util;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

/**
 * 类说明   YoYo Animation 动画封装
 */
public class YoyoAnimationUtil {

    private static YoyoAnimationUtil mYoyoAnimationUtil;
    private Techniques technique;
    private View view;
    private YoYo.YoYoString rope;
    /**
     * Duration in milliseconds, 1000 until setAnimatorListenerTimes changes it. The value stays
     * for all later animations on the shared instance.
     */
    private int millis =1000;


    public static YoyoAnimationUtil getInstance() {
        if (mYoyoAnimationUtil == null) {
            mYoyoAnimationUtil = new YoyoAnimationUtil();
        }
        return mYoyoAnimationUtil;
    }

    private Animator.AnimatorListener mAnimatorListener;

    /**
     * The listener stays attached to every later animation until it is replaced, and passing null
     * stops it from being attached.
     */
    public void setOnAnimatorListener(Animator.AnimatorListener mAnimatorListener) {
        this.mAnimatorListener = mAnimatorListener;
    }

    public void setAnimatorListenerTimes(int m) {
        this.millis = m;
    }

    public void StartAnimation(Techniques mTechniques, View view) {
        this.technique = mTechniques;
        this.view = view;
        AnimationInit();
    }

    private void AnimationInit() {
        if (technique == null || view == null) {
            return;
        }
        YoYo.AnimationComposer mAnimationComposer = YoYo.with(technique);
        // 监听需在播放前设置才会生效
        if (mAnimatorListener != null) {
            mAnimationComposer.withListener(mAnimatorListener);
        }
        rope = mAnimationComposer.duration(millis).interpolate(new AccelerateDecelerateInterpolator())
                .playOn(view);

    }


}
