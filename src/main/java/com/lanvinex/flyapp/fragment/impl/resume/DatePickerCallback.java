/*
 * Checks a year and month chosen in the education date picker against the fragment's other time
 * bound, then stores and shows it. The fragment's stratDialogNum picks which bound is edited, and
 * its startTime and endTime fields keep the accepted values as times parsed with its dateFormat.
 */
package com.lanvinex.flyapp.fragment.impl.resume;

import android.text.TextUtils;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.picker.EducationDatePickerDialog;

import java.text.ParseException;

class DatePickerCallback implements EducationDatePickerDialog.OnEducationDateSelectedListener{
	final EditWorkExperienceFragment fragment;

	DatePickerCallback(EditWorkExperienceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onDateSelected(int year, int month) throws ParseException {
		String strSeparator = "-";

		//判断开始时间和结束时间
		long dialogDate = fragment.dateFormat.parse(year + strSeparator + month).getTime();
		long startTime = fragment.startTime;
		long endTime = fragment.endTime;
		// Only the local copy changes here, so a rejected choice leaves both fragment fields
		// untouched.
		if(fragment.stratDialogNum == 0){
			//点击的是start pick
			startTime = dialogDate;
		} else {
			endTime = dialogDate;
		}

		//结束时间为0时不做判断
		if(endTime < startTime && endTime!=0){
			//结束时间小于开始时间，弹出提示
			ToastUtil.show(fragment.context,fragment.context.getString(R.string.bigger_than_time));
			// Returning false reports the choice as rejected, and the true below reports it as
			// accepted.
			return false;
		}else{
			//满足条件，赋值
			if(fragment.stratDialogNum == 0){
				//点击的是start pick
				fragment.startTime = fragment.dateFormat.parse(year + strSeparator + month).getTime();
				int startYearMonth = month;
				if(startYearMonth<10){
					// Pads months below 10, so year 2020 and month 3 give the label 2020-03.
					strSeparator += "0";
				}
				String strStartYearMonth =  year + strSeparator + month;
				fragment.strStartTime = strStartYearMonth;
				fragment.startTimeTv.setText(fragment.strStartTime);

			}else{
				int endYearMonth =  month;
				if(endYearMonth<10){
					strSeparator += "0";
				}
				fragment.endTime = fragment.dateFormat.parse(year + strSeparator + month).getTime();
				fragment.strEndTime =  year + strSeparator + month;
				// When DateUtil.isValidYearMonth accepts the stored text, the label shows the
				// resume_now string instead of the date.
				boolean isEndTimeValid = DateUtil.isValidYearMonth(fragment.strEndTime);
				if(isEndTimeValid){
					//显示为“至今”
					fragment.endTimeTv.setText(fragment.getString(R.string.resume_now));
				}else{
					//显示实际的时间
					fragment.endTimeTv.setText(TextUtils.isEmpty(fragment.strEndTime) ? "" : fragment.strEndTime);
				}

			}
		}
		return true;
	}
}
