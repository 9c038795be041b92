/*
 * Click handler that forwards every click to openSubActivity on its RegisterGetCodeActivity_
 * target; the clicked view is ignored.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class RegisterGetCodeBackClickListener implements View.OnClickListener {
    final RegisterGetCodeActivity_ target;

    RegisterGetCodeBackClickListener(RegisterGetCodeActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.openSubActivity();
    }
}
