/*
 * Gives a view a short horizontal shake animation.
 */
package com.lanvinex.flyapp.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class EditFocusUtil {

    /**
     * Shakes the view horizontally for 500 ms.
     */
    public static void shake(View view){
        // Three 10-pixel left-right swings, each ending back at 0.
        ObjectAnimator.ofFloat(view, "translationX",
                0.0f,10.0f,-10.0f,0.0f,10.0f,-10.0f,0.0f,10.0f,-10.0f,0.0f).setDuration(500L).start();
    }

}
