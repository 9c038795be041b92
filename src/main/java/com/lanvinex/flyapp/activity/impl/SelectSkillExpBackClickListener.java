/*
 * Click handler that forwards clicks to onBackClick on its SelectSkillExpActivity_ target and
 * ignores the clicked view.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SelectSkillExpBackClickListener implements View.OnClickListener {
    final SelectSkillExpActivity_ target;

    SelectSkillExpBackClickListener(SelectSkillExpActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onBackClick();
    }
}
