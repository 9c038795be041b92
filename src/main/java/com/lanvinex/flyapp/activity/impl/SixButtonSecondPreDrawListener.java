/*
 * Sets the width of the target's choiceLayout3 to a third of the screen width, once, just before
 * that layout is first drawn.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class SixButtonSecondPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SixButtonSelectActivity target;

    SixButtonSecondPreDrawListener(SixButtonSelectActivity target) {
        this.target = target;

    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself so it runs once, and returning false skips the current draw
        // pass.
        target.choiceLayout3.getViewTreeObserver().removeOnPreDrawListener(this);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) target.choiceLayout3.getLayoutParams();
        // Integer division, so a display 1080 pixels wide gives 360.
        p.width = target.displayMetrics.widthPixels / 3;
        target.choiceLayout3.setLayoutParams(p);
        return false;
    }
}
