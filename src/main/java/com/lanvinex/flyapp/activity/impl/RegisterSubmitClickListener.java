/*
 * Click handler whose only action is to call onBackClick on the RegisterActivity_ it holds.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity_ target;

    RegisterSubmitClickListener(RegisterActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onBackClick();
    }
}
