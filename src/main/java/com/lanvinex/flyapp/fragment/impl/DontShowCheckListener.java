/*
 * Saves a checkbox's state as a boolean preference each time it changes, keyed by the
 * FlyApp_dont_show_page string resource, and logs the new state.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.CompoundButton;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;

class DontShowCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ShakeJobDetailFragment fragment;

    DontShowCheckListener(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The key is the resource's text, so any code reading this flag must build the key from
        // the same string resource.
        PreferenceUtil.putBoolean(fragment.mContext, fragment.getString(R.string.FlyApp_dont_show_page), isChecked);
        if (isChecked) {
            LogUtil.debug("data", "check true");
        } else {
            LogUtil.debug("data", "check false");
        }
    }
}
