/*
 * Click handler whose only action is to call onFemaleClick on the SelectSexActivity_ it holds.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SelectSexDoneClickListener implements View.OnClickListener {
    final SelectSexActivity_ target;

    SelectSexDoneClickListener(SelectSexActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onFemaleClick();
    }
}
