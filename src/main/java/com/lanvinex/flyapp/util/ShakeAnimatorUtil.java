/*
 * Shakes a view sideways by animating translationX through three swings of +10 and -10 pixels,
 * ending back at 0, over 500 ms.
 */
package com.lanvinex.flyapp.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ShakeAnimatorUtil {
    /**
     * 左右抖动
     *
     * @param mView
     */
    public static void shakeX(View mView) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mView, "translationX", 0f, 10f, -10f, 0f, 10f, -10f, 0f, 10f,
                -10f, 0f);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }
}
