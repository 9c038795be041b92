/*
 * Click handler that calls onNextClick on its RegisterGetCodeActivity_ target whenever the bound
 * view is clicked; the view itself is unused.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class RegisterGetCodeResendClickListener implements View.OnClickListener {
    final RegisterGetCodeActivity_ target;

    RegisterGetCodeResendClickListener(RegisterGetCodeActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onNextClick();
    }
}
