/*
 * Check-change handler that writes the new state of the don't-show-page box to preferences and
 * logs it. The collect and send callbacks read the same key to choose a toast over their success
 * dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.CompoundButton;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;

class RecommendJobDontShowPageCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RecommendJobDetailFragment fragment;

    RecommendJobDontShowPageCheckListener(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceUtil.putBoolean(this.fragment.mContext, this.fragment.getString(R.string.FlyApp_dont_show_page), isChecked);
        if (isChecked) {
            LogUtil.verbose("data", "check true");
        } else {
            LogUtil.verbose("data", "check false");
        }
    }
}
