/*
 * Click handler that, when clicked, calls onChanged on the owning SelectMoreAdapter's listener if
 * one is set at that moment.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class HeadPagerClickListener implements View.OnClickListener {
    final SelectMoreAdapter owner;
    HeadPagerClickListener(SelectMoreAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onChanged();
        }
    }
}
