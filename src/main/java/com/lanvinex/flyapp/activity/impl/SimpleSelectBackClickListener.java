/*
 * Click handler that forwards clicks to onBackClick on its SimpleSelectActivity_ target and
 * ignores the clicked view.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SimpleSelectBackClickListener implements View.OnClickListener {
    final SimpleSelectActivity_ target;

    SimpleSelectBackClickListener(SimpleSelectActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onBackClick();
    }
}
