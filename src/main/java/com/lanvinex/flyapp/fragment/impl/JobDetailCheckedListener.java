/*
 * Saves a checkbox's state as the FlyApp_dont_show_page preference and logs it, just as
 * JobDetailCheckListener does.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.CompoundButton;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;

class JobDetailCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final JobDetailFragment fragment;
    JobDetailCheckedListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // Both listeners write the same key, so whichever box changed last decides whether the
        // collect and send dialogs show.
        PreferenceUtil.putBoolean(fragment.mContext, fragment.getString(R.string.FlyApp_dont_show_page), isChecked);
        if(isChecked){
            LogUtil.verbose("data","check true");
        }else {
            LogUtil.verbose("data","check false");
        }
    }
}
