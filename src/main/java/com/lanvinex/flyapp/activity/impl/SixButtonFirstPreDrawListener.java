/*
 * Sets the width of the target's choiceLayout1 to three fifths of the screen width, once, just
 * before that layout is first drawn.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class SixButtonFirstPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SixButtonSelectActivity target;

    SixButtonFirstPreDrawListener(SixButtonSelectActivity target) {
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself so it runs once, and returning false skips the current draw
        // pass.
        target.choiceLayout1.getViewTreeObserver().removeOnPreDrawListener(this);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) target.choiceLayout1.getLayoutParams();
        // The multiplication runs before the integer division: 1080 pixels gives 3240 / 5 = 648.
        p.width = 3 * target.displayMetrics.widthPixels / 5;
        target.choiceLayout1.setLayoutParams(p);
        return false;
    }
}
