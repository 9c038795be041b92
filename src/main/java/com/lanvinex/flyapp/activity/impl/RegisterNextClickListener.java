/*
 * Click handler whose only action is to call attemptRegister on the RegisterActivity_ it holds.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class RegisterNextClickListener implements View.OnClickListener {
    final RegisterActivity_ target;

    RegisterNextClickListener(RegisterActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.attemptRegister();
    }
}
