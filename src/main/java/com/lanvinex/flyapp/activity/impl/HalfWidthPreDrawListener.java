/*
 * A one-shot pre-draw hook that sets the host's choiceLayout4 width to half the screen width.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class HalfWidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SixButtonSelectActivity host;

    HalfWidthPreDrawListener(SixButtonSelectActivity host) {
        this.host = host;
    }

    @Override
    public boolean onPreDraw() {
        this.host.choiceLayout4.getViewTreeObserver().removeOnPreDrawListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.host.choiceLayout4.getLayoutParams();
        // Integer division: a screen width of 1080 pixels gives 540, and 1081 also gives 540.
        layoutParams.width = this.host.displayMetrics.widthPixels / 2;
        this.host.choiceLayout4.setLayoutParams(layoutParams);
        // Returning false cancels the current draw pass, so the layout is redrawn with the new
        // width.
        return false;
    }
}
