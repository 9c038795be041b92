/*
 * Sets the width of the target's choiceLayout6 to a third of the screen width, once, just before
 * that layout is first drawn.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class SixButtonFourthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SixButtonSelectActivity target;

    SixButtonFourthPreDrawListener(SixButtonSelectActivity target) {
        this.target = target;

    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself so it runs once, and returning false skips the current draw
        // pass.
        target.choiceLayout6.getViewTreeObserver().removeOnPreDrawListener(this);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) target.choiceLayout6.getLayoutParams();
        // Integer division, so a display 1080 pixels wide gives 360.
        p.width = target.displayMetrics.widthPixels / 3;
        target.choiceLayout6.setLayoutParams(p);
        return false;
    }
}
