/*
 * Click handler whose only action is to call onBackClick on the SelectSexActivity_ it holds.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SelectSexBackClickListener implements View.OnClickListener {
    final SelectSexActivity_ target;

    SelectSexBackClickListener(SelectSexActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onBackClick();
    }
}
