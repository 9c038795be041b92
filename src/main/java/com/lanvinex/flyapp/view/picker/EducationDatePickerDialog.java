/*
 * Year and month wheel picker. The wheel indexes are year - 1900 and zero-based month. An
 * EducationScrollListener on both wheels calls syncDate on every change. show() moves the wheels
 * to the preset values or to the current month. OK passes a full year and 1-based month to the
 * listener. The dialog closes only when the listener returns true without throwing.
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

import java.text.ParseException;
import java.util.Calendar;

public class EducationDatePickerDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private TextView titleView;
    private Button okButton;
    private OnEducationDateSelectedListener listener;
    private Calendar calendar;

    WheelView yearWheel;
    WheelView monthWheel;

    private String title;

    /**
     * Last year on the year wheel, which always begins at 1900.
     */
    private int startYear = 2100;
    /**
     * Both zero means no preset, and show() then starts on the current month.
     */
    private int selectedYear = 0;
    private int selectedMonth = 0;

    public EducationDatePickerDialog(Context context, String title) {
        super(context, R.style.OpennesDialog);
        this.context = context;
        this.title = title;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_time_education_layout);
        calendar = Calendar.getInstance();
        initViews();
    }

    public EducationDatePickerDialog(Context context, String title,int startYear) {
        super(context, R.style.OpennesDialog);
        this.context = context;
        this.title = title;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_time_education_layout);
        calendar = Calendar.getInstance();
        this.startYear = startYear;
        initViews();
    }

    /**
     * show() hands these values to the wheels unchanged, where they act as indexes: selectedYear
     * 95 selects 1995 and selectedMonth 0 selects January.
     */
    public EducationDatePickerDialog(Context context, String title,int selectedYear,int selectedMonth) {
        super(context, R.style.OpennesDialog);
        this.context = context;
        this.title = title;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_time_education_layout);
        calendar = Calendar.getInstance();

        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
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

        EducationScrollListener listener = new EducationScrollListener(this);

        int curYear = calendar.get(Calendar.YEAR);
        // Zero-based, so it is used directly as the month wheel index.
        int curMonth = calendar.get(Calendar.MONTH);

        // month
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "00"));
        monthWheel.setCurrentItem(curMonth);
        monthWheel.addChangingListener(listener);
        monthWheel.setCyclic(true);
        monthWheel.setVisibleItems(3);

        // year
        yearWheel.setAdapter(new NumericWheelAdapter(1900, startYear));
        yearWheel.setBackgroundColor(context.getResources().getColor(R.color.tran));
        // Counts years from 1900: the year 2000 is index 100.
        yearWheel.setCurrentItem(curYear - 1900);
        yearWheel.addChangingListener(listener);
        yearWheel.setCyclic(true);
        yearWheel.setVisibleItems(3);

        syncDate(yearWheel, monthWheel);
    }

    /**
     * Called at startup and by EducationScrollListener on every change of either wheel.
     */
    void syncDate(WheelView year, WheelView month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR)
                + year.getCurrentItem());
        calendar.set(Calendar.MONTH, month.getCurrentItem());

    }

    public void setDate(int year, int month) {
        super.show();
        // Uses super.show(), so the repositioning in show() is skipped; month is 1-based here.
        yearWheel.setCurrentItem(year - 1900);
        monthWheel.setCurrentItem(month - 1);
    }

    public void setDateMillis(long time) {
        super.show();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);

        yearWheel.setCurrentItem(c.get(Calendar.YEAR) - 1900);
        // Calendar.MONTH is zero-based and goes to the wheel as it is.
        monthWheel.setCurrentItem(c.get(Calendar.MONTH));
    }

    @Override
    public void show() {
        super.show();

        Calendar c = Calendar.getInstance();

        // Every show() repositions both wheels, to the current month when nothing was preset.
        if(selectedYear == 0 && selectedMonth == 0){
            c.setTimeInMillis(System.currentTimeMillis());
            yearWheel.setCurrentItem(c.get(Calendar.YEAR) - 1900);
            monthWheel.setCurrentItem(c.get(Calendar.MONTH));
        }else{
            yearWheel.setCurrentItem(selectedYear);
            monthWheel.setCurrentItem(selectedMonth);
        }
    }

    public void setOnDateSelectedListener(OnEducationDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * year is the full year and month runs 1 to 12; a ParseException thrown here keeps the dialog
     * open.
     */
    public interface OnEducationDateSelectedListener {

        /**
         *
         *
         * @param year
         * @param month
         * @return 返回true, dismiss EducationDatePickerDialog 返回false, show EducationDatePickerDialog
         */
        public boolean onDateSelected(int year, int month) throws ParseException;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.ok_btn:
                if (listener != null) {
                    // Stays false if the listener throws, so a failed parse leaves the dialog
                    // showing and only prints the stack trace.
                    boolean isSelected = false;
                    try {
                        // Indexes 100 and 0 are reported as 2000 and 1.
                        isSelected = listener.onDateSelected(yearWheel.getCurrentItem() + 1900,
                                monthWheel.getCurrentItem() + 1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (isSelected) {
                        dismiss();
                    }
                }
                break;
        }
    }

}
