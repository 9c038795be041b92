/*
 * Validates a picked year and month as the education start or end date, chosen by
 * fragment.stratDialogNum, where 0 means start. It keeps the fragment's millisecond, string and
 * label values in step. An end earlier than the start is rejected with a toast, and both old
 * values are restored.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.text.TextUtils;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.picker.EducationDatePickerDialog;

import java.text.ParseException;

class EditEducationMonthPickerListener implements EducationDatePickerDialog.OnEducationDateSelectedListener {
	final EditEducationExperienceFragment fragment;
	EditEducationMonthPickerListener(EditEducationExperienceFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public boolean onDateSelected(int year, int month) throws ParseException {
		boolean isSet = true;
		String temp = "-";
		long currentTime;
		currentTime = fragment.dateFormat.parse(year +"-" + month).getTime();
		// Both previous values are saved so a rejected pick can roll them back and return false.
		long prevStartTime = fragment.startTime;
		long prevEndTime = fragment.endTime;
		if(fragment.stratDialogNum == 0){
			fragment.startTime = currentTime;
		}else{
			fragment.endTime = currentTime;
		}

		// The order check is skipped while endTime is 0, so a start can be picked before any end
		// exists.
		if(fragment.endTime < fragment.startTime && fragment.endTime != 0){
			ToastUtil.showToast(fragment.mContext, fragment.mContext.getString(R.string.bigger_than_time));
			fragment.startTime = prevStartTime;
			fragment.endTime = prevEndTime;
			isSet = false;
		}else{
			if(fragment.stratDialogNum == 0){

				fragment.startTime = fragment.dateFormat.parse(year + "-" + month).getTime();
				// A month below 10 gets a leading zero, so 2019 and 3 give "2019-03".
				if(month < 10){
					temp = "-" +"0";
				}
				fragment.strStartTime = year + temp + month;

				fragment.startTimeTv.setText(fragment.strStartTime);
			}else{
				if(month < 10){
					temp = "-" +"0";
				}
				fragment.endTime = fragment.dateFormat.parse(year + temp + month).getTime();
				fragment.strEndTime = year + temp + month;
				// When DateUtil.isValidYearMonth accepts the end string, the label shows the
				// resume_now text instead of the date.
				if(DateUtil.isValidYearMonth(fragment.strEndTime)){
					fragment.endTimeTv.setText(fragment.getString(R.string.resume_now));
				}else{
					fragment.endTimeTv.setText(TextUtils.isEmpty(fragment.strEndTime)?"":fragment.strEndTime);
				}
			}
		}

		return isSet;
	}
}
