/*
 * Year, month and day wheel picker. Wheel indexes map to dates as year - 1900, zero-based month
 * and day - 1. A DatePickerScrollListener on the year and month wheels calls updateDays, which
 * rebuilds the day wheel for that month's length. show() moves the wheels to the preset date or to
 * today. OK converts the indexes back to a full year and 1-based month and day for the listener,
 * and a true reply closes the dialog.
 */
package com.lanvinex.flyapp.view.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.wheel.NumericWheelAdapter;
import com.lanvinex.flyapp.view.wheel.WheelView;

import java.util.Calendar;

public class DatePickerDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private TextView titleView;
	private Button okButton;
	private OnDateSelectedListener listener;
	private Calendar calendar;

	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;

	private String title;
	
	/**
	 * Last year on the year wheel; the wheel always starts at 1900.
	 */
	private int startYear = 2100;
	/**
	 * All three zero means no preset, and show() then starts on today.
	 */
	private int selectedYear = 0;
	private int selectedMonth = 0;
	private int selectedDay = 0;

	public DatePickerDialog(Context context, String title) {
		super(context, R.style.OpennesDialog);
		this.context = context;
		this.title = title;
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_select_time_layout);
		calendar = Calendar.getInstance();
		initViews();
	}

	public DatePickerDialog(Context context, String title,int startYear) {
		super(context, R.style.OpennesDialog);
		this.context = context;
		this.title = title;
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_select_time_layout);
		calendar = Calendar.getInstance();
		this.startYear = startYear;
		initViews();
	}

	public DatePickerDialog(Context context, String title,int selectedYear,int selectedMonth,int selectedDay) {
		super(context, R.style.OpennesDialog);
		this.context = context;
		this.title = title;
		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_select_time_layout);
		calendar = Calendar.getInstance();

		this.selectedYear = selectedYear;
		this.selectedMonth = selectedMonth;
		this.selectedDay = selectedDay;
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.dialog_operate_name);
		titleView.setText(title);
		okButton = (Button) findViewById(R.id.ok_btn);
		okButton.setOnClickListener(this);
		((Button) findViewById(R.id.cancel_btn)).setOnClickListener(this);

		monthWheel = (WheelView) findViewById(R.id.month);
		yearWheel = (WheelView) findViewById(R.id.year);
		dayWheel = (WheelView) findViewById(R.id.day);

		DatePickerScrollListener listener = new DatePickerScrollListener(this);

		int curYear = calendar.get(Calendar.YEAR);
		int curMonth = calendar.get(Calendar.MONTH);
		int curDate = calendar.get(Calendar.DATE);

		// month
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "00"));
		// The month wheel shows 01 to 12 padded to two digits; index 0 is January, the same
		// numbering as Calendar.MONTH.
		monthWheel.setCurrentItem(curMonth);
		monthWheel.addChangingListener(listener);
		monthWheel.setCyclic(true);
		monthWheel.setVisibleItems(3);

		// year
		yearWheel.setAdapter(new NumericWheelAdapter(1900, startYear));
		yearWheel.setBackgroundColor(context.getResources().getColor(R.color.tran));
		// E.g. the year 1995 is index 95.
		yearWheel.setCurrentItem(curYear - 1900);
		yearWheel.addChangingListener(listener);
		yearWheel.setCyclic(true);
		yearWheel.setVisibleItems(3);

		// day
		updateDays(yearWheel, monthWheel, dayWheel);
		// updateDays has already sized the day adapter for this year and month, so today's day
		// index falls inside it.
		dayWheel.setCurrentItem(curDate - 1);
	}

	/**
	 * Called at startup and by DatePickerScrollListener after each year or month change. The date
	 * is set to 1 before year and month so that a lenient Calendar cannot roll a 31st over into
	 * the following month.
	 */
	void updateDays(WheelView year, WheelView month, WheelView day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DATE, 1);
		// the year wheel starts at 1900
		calendar.set(Calendar.YEAR, 1900 + year.getCurrentItem());
		calendar.set(Calendar.MONTH, month.getCurrentItem());

		// E.g. year index 100 with month index 1 gives February 2000, so 29.
		int maxDate = calendar.getActualMaximum(Calendar.DATE);
		day.setAdapter(new NumericWheelAdapter(1, maxDate));
		day.setCyclic(true);
		day.setVisibleItems(3);
		// Clamps the previous day to the new month's length: day index 30 (the 31st) in a 30-day
		// month gives min(30, 31) - 1 = 29, the 30th.
		day.setCurrentItem(
				Math.min(maxDate, day.getCurrentItem() + 1) - 1, true);
	}

	public void setDate(int year, int month, int date) {
		// Uses super.show(), so the preset-or-today positioning in show() is skipped; month and
		// date are 1-based here.
		super.show();
		yearWheel.setCurrentItem(year - 1900);
		monthWheel.setCurrentItem(month - 1);
		dayWheel.setCurrentItem(date - 1);
	}

	public void setDateMillis(long time) {
		super.show();

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);

		yearWheel.setCurrentItem(c.get(Calendar.YEAR) - 1900);
		// Calendar.MONTH is already zero-based, so it goes to the wheel unchanged.
		monthWheel.setCurrentItem(c.get(Calendar.MONTH));
		dayWheel.setCurrentItem(c.get(Calendar.DATE) - 1);
	}

	@Override
	public void show() {
		super.show();
		
		Calendar c = Calendar.getInstance();

		// Every show() resets all three wheels, so a date scrolled to earlier is not kept across
		// shows.
		if(selectedYear == 0 && selectedMonth == 0 && selectedDay == 0){
			c.setTimeInMillis(System.currentTimeMillis());
			yearWheel.setCurrentItem(c.get(Calendar.YEAR) - 1900);
			monthWheel.setCurrentItem(c.get(Calendar.MONTH));
			dayWheel.setCurrentItem(c.get(Calendar.DATE) - 1);
		}else{
			// Preset month and day are 1-based, hence the subtraction; e.g. year 1990, month 3,
			// day 5 gives indexes 90, 2 and 4.
			yearWheel.setCurrentItem(selectedYear - 1900);
			monthWheel.setCurrentItem(selectedMonth - 1);
			dayWheel.setCurrentItem(selectedDay - 1);
		}
	}

	public void setOnDateSelectedListener(OnDateSelectedListener listener) {
		this.listener = listener;
	}

	public interface OnDateSelectedListener {

		/**
		 * 
		 * 
		 * @param year
		 * @param month
		 * @param date
		 * @return 返回true, dismiss DatePickerDialog 返回false, show DatePickerDialog
		 */
		public boolean onDateSelected(int year, int month, int date);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn:
			dismiss();
			break;
		case R.id.ok_btn:
			if (listener != null) {
				// Converts indexes back, e.g. 95, 0, 0 → 1995, 1, 1; with no listener set, OK does
				// nothing.
				if (listener.onDateSelected(yearWheel.getCurrentItem() + 1900,
						monthWheel.getCurrentItem() + 1,
						dayWheel.getCurrentItem() + 1)) {
					dismiss();
				}
			}
			break;
		}
	}
}
