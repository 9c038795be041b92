/*
 * Saves a checkbox's state as the FlyApp_dont_show_page preference and logs the new state at
 * verbose level.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.CompoundButton;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;

class JobDetailCheckListener implements CompoundButton.OnCheckedChangeListener {
    final JobDetailFragment fragment;
    JobDetailCheckListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // CollectJobCallback and SendJobCallback read this key with a default of false; once true
        // they toast a success message instead of showing their dialogs.
        PreferenceUtil.putBoolean(fragment.mContext, fragment.getString(R.string.FlyApp_dont_show_page), isChecked);
        if(isChecked){
            LogUtil.verbose("data","check true");
        }else {
            LogUtil.verbose("data","check false");
        }
    }
}
