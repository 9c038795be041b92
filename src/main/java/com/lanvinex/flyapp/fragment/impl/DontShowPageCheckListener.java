/*
 * Saves the don't-show-page check box state under the FlyApp_dont_show_page preference on every
 * change and logs the new state. CompanyCollectCallback reads the same key to pick between the
 * collect dialog and a plain toast.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.widget.CompoundButton;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;

class DontShowPageCheckListener implements CompoundButton.OnCheckedChangeListener {

    DontShowPageCheckListener(CompanyDetailFragment companyDetailFragment) {
        this.fragment = companyDetailFragment;
    }

    CompanyDetailFragment fragment;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The preference is written before logging, so a checked box already suppresses the dialog
        // on the next collect.
        PreferenceUtil.put(fragment.mContext, fragment.getString(R.string.FlyApp_dont_show_page), isChecked);
        if (isChecked) {
            LogUtil.debug("data", "check true");
        } else
            LogUtil.debug("data", "check false");
    }
}
