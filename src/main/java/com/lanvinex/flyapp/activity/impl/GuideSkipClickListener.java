/*
 * Forwards a click to enterApp on the activity held by the guide pager adapter, reaching it
 * through the adapter's activity field.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class GuideSkipClickListener implements View.OnClickListener {

    GuideSkipClickListener(final GuideActivity.GuidePagerAdapter holder) {
        this.holder = holder;
    }

    private final GuideActivity.GuidePagerAdapter holder;

    @Override
    public void onClick(View v) {
        holder.activity.enterApp();
    }
}
