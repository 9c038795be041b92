/*
 * Takes a year and month from the education date picker and stores it on the fragment as the start
 * or the end of an experience entry, depending on which picker was opened. The new range is
 * checked before anything is written, so a rejected date leaves the fragment's times and labels as
 * they were.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.text.TextUtils;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.picker.EducationDatePickerDialog;

import java.text.ParseException;

class ResumeExperienceDateListener implements EducationDatePickerDialog.OnEducationDateSelectedListener{

	final ResumeInOrOutExperienceFragment fragment;
	
	ResumeExperienceDateListener(ResumeInOrOutExperienceFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public boolean onDateSelected(int year,int month) throws ParseException {
		
		// Parsed here only to build the candidate range; the stored values are parsed again below.
		long time=fragment.dateFormat.parse(year+"-"+month).getTime();
		long startTime=fragment.startTime;
		long endTime=fragment.endTime;
		// A stratDialogNum of 0 means the start picker is open, and any other value means the end
		// picker. Only the local copies change at this point.
		if(fragment.stratDialogNum==0){
			startTime=time;
		}else{
			endTime=time;
		}
		
		// An end of 0 means no end date yet, so it never fails this check. Returning false here
		// leaves all fragment state untouched.
		if(endTime<startTime&&endTime!=0){
			ToastUtil.showShort(fragment.context,fragment.context.getString(R.string.bigger_than_time));
			return false;
		}
		
		if(fragment.stratDialogNum==0){
			fragment.startTime = fragment.dateFormat.parse(year + "-" + month)
					.getTime();
			String mouth = "";
			// Zero-pads single-digit months: year Y with month 3 gives Y-03, and month 11 gives
			// Y-11.
			if (month < 10) {
				mouth = "-" + "0";
			} else {
				mouth = "-";
			}
			fragment.strStartTime = year + mouth + month;
			fragment.startTimeTv.setText(fragment.strStartTime);
		} else {
			
			String mouth = "";
			if (month < 10) {
				mouth = "-" + "0";
			} else {
				mouth = "-";
			}
			fragment.endTime = fragment.dateFormat.parse(year + mouth + month)
					.getTime();
			fragment.strEndTime = year + mouth + month;
			// When DateUtil.isValidYearMonth accepts the end string, the label shows the
			// resume_now text instead of the date.
			if(DateUtil.isValidYearMonth(fragment.strEndTime)){
				fragment.endTimeTv.setText(fragment.getString(R.string.resume_now));
			}else{
				fragment.endTimeTv.setText(TextUtils.isEmpty(fragment.strEndTime) ? "" : fragment.strEndTime);
			}
		}
		return true;
	}

}
