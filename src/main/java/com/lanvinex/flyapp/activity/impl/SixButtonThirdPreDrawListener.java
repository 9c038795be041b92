/*
 * Sets the width of the target's choiceLayout5 to a third of the screen width, once, just before
 * that layout is first drawn.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class SixButtonThirdPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SixButtonSelectActivity target;

    SixButtonThirdPreDrawListener(SixButtonSelectActivity target) {
        this.target = target;

    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself so it runs once, and returning false skips the current draw
        // pass.
        target.choiceLayout5.getViewTreeObserver().removeOnPreDrawListener(this);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) target.choiceLayout5.getLayoutParams();
        // Integer division, so a display 1080 pixels wide gives 360.
        p.width = target.displayMetrics.widthPixels / 3;
        target.choiceLayout5.setLayoutParams(p);
        return false;
    }
}
