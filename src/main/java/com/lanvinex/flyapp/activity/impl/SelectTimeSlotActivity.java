/*
 * Lets the user pick a start month, and either an end month or an "until now" switch, then returns
 * both as seconds and as text. Tapping either text field opens one shared date dialog and records
 * in pickerType which end is being picked. The switch hides the end row and sets isNowChecked.
 * onConfirmClick validates startMillis and endMillis, which no method in this class assigns, and
 * builds the result.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.SwitchButton;
import com.lanvinex.flyapp.view.picker.EducationDatePickerDialog;

import java.text.SimpleDateFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 时间段选择界面
 */
@EActivity(R.layout.activity_select_time_slot_layout)
public class SelectTimeSlotActivity extends BaseUMActivity {
	@ViewById(R.id.bt_top_bar_right)
	public Button confirmButton;
	@ViewById(R.id.tv_top_bar_title)
	public TextView titleView;
	
	@ViewById(R.id.bt_top_bar_back)
	public Button backButton;
	@ViewById(R.id.tv_end)
	public TextView tvEnd;
	
	@ViewById(R.id.end_time_rl)
	public RelativeLayout endTimeRl;
	
	@ViewById(R.id.tv_start)
	public TextView tvStart;
	
	@ViewById(R.id.is_timenow_switch_btn)
	public SwitchButton isTimenowSwitchBtn;
	
	/**
	 * These keys are put directly into the result Intent's extras, not wrapped in a nested Bundle.
	 */
	public static final String EXTRA_START_TIME = "starttime";
	public static final String EXTRA_START_TIME_INT = "starttime_int";
	public static final String EXTRA_END_TIME = "endtime";
	public static final String EXTRA_END_TIME_INT = "endtime_int";
	
	Context context;
	public Bundle extras;
	public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
	
	private EducationDatePickerDialog timeDialog;
	private boolean isNowChecked = false;

	//0:开始时间 1:结束时间
	int pickerType = 0;
	/**
	 * Zero means no month has been chosen yet. These fields are package-private and this class
	 * never sets them, so another class in the package must assign them before confirming can
	 * succeed.
	 */
	long startMillis = 0l;
	long endMillis = 0l;
	private String pendingTime;
	
	@AfterViews
	public void initViews() {
		context = this;
		extras = getIntent().getExtras();
		titleView.setText(getString(R.string.resume_select_time));
		confirmButton.setText(getString(R.string.confirm));
	}
	
	@Click(R.id.bt_top_bar_right)
	public void onConfirmClick() {
		// A start month is always required; an end month is required only while the now switch is
		// off.
		if(startMillis==0){
			ToastUtil.showToast(context, context.getString(R.string.please_choose_start_time));
		}else if(endMillis==0&&!isNowChecked){
			ToastUtil.showToast(context, context.getString(R.string.please_choose_end_time));
		}else{
			Intent data = new Intent();
			Bundle validBundle = new Bundle();
			// Milliseconds are reduced to whole seconds by integer division, e.g. 1,234,567,890 ms
			// becomes 1,234,567 s and the remainder is dropped.
			validBundle.putLong(EXTRA_START_TIME_INT, startMillis / 1000);
			// The displayed text gets "-01" appended as a day part.
			validBundle.putString(EXTRA_START_TIME, tvStart.getText().toString()+"-01");
			if(!isNowChecked){
				validBundle.putLong(EXTRA_END_TIME_INT, endMillis / 1000);
				validBundle.putString(EXTRA_END_TIME, tvEnd.getText().toString()+"-01");
			}else{
				// With the now switch on, the end time is 0 seconds and its text is the localized
				// "now" string, regardless of tvEnd or endMillis.
				validBundle.putLong(EXTRA_END_TIME_INT, 0);
				validBundle.putString(EXTRA_END_TIME, context.getString(R.string.resume_now));
			}
			
			data.putExtras(validBundle);
			setResult(RESULT_OK, data);
			finish();
		}
	}
	
	@Click(R.id.ibt_top_bar_back)
	public void onCancelClick() {
		finish();
	}

	/**
	 * 选择时间区间的起始月份
	 */
	@Click(R.id.tv_start)
	public void onStartTimeClick() {
		showTimeDialog();
		pickerType = 0;
	}


	/**
	 * 选择时间区间的结束月份
	 */
	@Click(R.id.tv_end)
	public void onEndTimeClick() {
		showTimeDialog();
		pickerType = 1;
	}
	
	/**
	 * 至今改变监听
	 */
	@CheckedChange(R.id.is_timenow_switch_btn)
	public void onNowChecked(boolean state){
		// Hiding the end row with GONE also removes its space from the layout; turning the switch
		// off shows the row again with whatever end value it held before.
		if(state){
			//选择现在，结束时间不可选
			endTimeRl.setVisibility(View.GONE);
			isNowChecked = true;
		}else{
			endTimeRl.setVisibility(View.VISIBLE);
			isNowChecked = false;
		}
	}
	

	private void showTimeDialog() {
		// The dialog is created on the first tap and reused afterwards, so the same
		// SelectTimeSlotPickListener serves both the start and the end picks.
		if (timeDialog==null) {
			timeDialog = new EducationDatePickerDialog(context, context.getString(R.string.select_time));
			timeDialog.setOnDateSelectedListener(new SelectTimeSlotPickListener(this));
		}
		timeDialog.show();
		
	}
	
}
