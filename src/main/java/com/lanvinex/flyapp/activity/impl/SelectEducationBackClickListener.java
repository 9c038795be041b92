/*
 * Click handler that forwards clicks to onBackClick on its SelectEducationActivity_ target and
 * ignores the clicked view.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SelectEducationBackClickListener implements View.OnClickListener {
    final SelectEducationActivity_ target;

    SelectEducationBackClickListener(SelectEducationActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onBackClick();
    }
}
