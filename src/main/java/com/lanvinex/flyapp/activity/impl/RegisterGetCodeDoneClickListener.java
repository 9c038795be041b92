/*
 * Click handler that calls openProtocol on its RegisterGetCodeActivity_ target and ignores which
 * view was clicked.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class RegisterGetCodeDoneClickListener implements View.OnClickListener {
    final RegisterGetCodeActivity_ target;

    RegisterGetCodeDoneClickListener(RegisterGetCodeActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.openProtocol();
    }
}
