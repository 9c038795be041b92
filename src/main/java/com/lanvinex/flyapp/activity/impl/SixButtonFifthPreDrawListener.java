/*
 * Sets the width of the target's choiceLayout2 to half the screen width, once, just before that
 * layout is first drawn.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class SixButtonFifthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SixButtonSelectActivity target;

    SixButtonFifthPreDrawListener(SixButtonSelectActivity target) {
        this.target = target;

    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this a one-time change; returning false cancels this draw so
        // the view is drawn again at the new width.
        target.choiceLayout2.getViewTreeObserver().removeOnPreDrawListener(this);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) target.choiceLayout2.getLayoutParams();
        // Integer division, so a display 1080 pixels wide gives 540.
        p.width = target.displayMetrics.widthPixels / 2;
        target.choiceLayout2.setLayoutParams(p);
        return false;
    }
}
