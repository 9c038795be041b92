/*
 * Click handler that calls onBackClick on its RegisterGetCodeActivity_ target; the clicked view is
 * not passed along.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class RegisterGetCodeNextClickListener implements View.OnClickListener {
    final RegisterGetCodeActivity_ target;

    RegisterGetCodeNextClickListener(RegisterGetCodeActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onBackClick();
    }
}
