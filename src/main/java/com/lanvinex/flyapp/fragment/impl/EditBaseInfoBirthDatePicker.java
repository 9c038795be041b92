/*
 * Date-picker callback for the base-info screen that writes the chosen date into the birthday
 * label as unpadded year-month-day text. For example, 1995, 6, 4 becomes "1995-6-4".
 */
package com.lanvinex.flyapp.fragment.impl;

import android.annotation.SuppressLint;

import com.lanvinex.flyapp.view.picker.DatePickerDialog;

/**
 * 日期选择对话框的回调
 */
class EditBaseInfoBirthDatePicker implements DatePickerDialog.OnDateSelectedListener {

	final EditBaseInfoFragment fragment;

	EditBaseInfoBirthDatePicker(EditBaseInfoFragment fragment) {
		this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onDateSelected(int year, int month, int day) {

    	fragment.birTv.setText(year + "-" + month + "-" + day);
        return true;
    }
}
