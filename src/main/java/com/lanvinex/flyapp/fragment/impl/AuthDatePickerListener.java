/*
 * Writes a picked date into the authentication fragment's start-time label and keeps the
 * fragment's string and millisecond copies of that date in step with it.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.view.picker.DatePickerDialog;

/**
 * 日期选择对话框的回调
 */
class AuthDatePickerListener implements DatePickerDialog.OnDateSelectedListener {

	final EditAuthenticationFragment fragment;

	AuthDatePickerListener(EditAuthenticationFragment fragment) {
		this.fragment = fragment;
    }

    @Override
    public boolean onDateSelected(int year, int month, int day) {

    	// Month and day are not zero-padded, so 2021, 3, 7 shows as "2021-3-7".
    	fragment.tvStartTime.setText(year+"-"+ month+"-"+day);

    	fragment.startTimeString = fragment.tvStartTime.getText().toString().trim();
    	// Dashes become slashes for the parser, so "2021-3-7" is parsed as "2021/3/7".
    	fragment.starttime = DateUtil.parseSlashDateToMillis(fragment.startTimeString.replace("-", "/"));
        return true;
    }
}
