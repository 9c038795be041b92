/*
 * Click handler whose only action is to call onManClick on the SelectSexActivity_ it holds.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class SelectSexNextClickListener implements View.OnClickListener {
    final SelectSexActivity_ target;

    SelectSexNextClickListener(SelectSexActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onManClick();
    }
}
