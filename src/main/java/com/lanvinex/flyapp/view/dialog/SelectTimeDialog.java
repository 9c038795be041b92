/*
 * Shows a year-and-month picker dialog built from two cyclic numeric wheels and reports the chosen
 * pair through a CallBack. Wheel positions are offsets: the year wheel starts at 1900 and the
 * month wheel at 1, so every read and write converts between calendar values and item indexes. The
 * constructors fix the title and either the last selectable year or a preset year and month, then
 * initView wires the buttons and wheels. The show variants position the wheels after the dialog
 * appears, and the OK click passes the converted values to the callback.
 */
package com.lanvinex.flyapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.view.wheel.NumericWheelAdapter;
import com.lanvinex.flyapp.view.wheel.OnWheelChangedListener;
import com.lanvinex.flyapp.view.wheel.WheelView;

import java.text.ParseException;
import java.util.Calendar;

public class SelectTimeDialog extends Dialog implements View.OnClickListener {
    private WheelView monthView ;
    private WheelView yearView ;
    private TextView titleView ;
    private Button okBtn;
    private Context context;
    private String title;
    private CallBack callBack;
    /**
     * Upper bound of the year wheel; only the three-argument constructor changes it.
     */
    private int lastYear = 2100;
    private Calendar calendar;
    /**
     * year and month stay 0 unless the four-argument constructor sets them, and show() treats 0
     * and 0 as "use the current date". The month here is 1-based.
     */
    private int year = 0;
    private int month = 0;
    public SelectTimeDialog(Context context,String title){
        super(context, R.style.OpennesDialog);
        this.context=context;
        this.title = title;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_time_education_layout);
        calendar = Calendar.getInstance();
        initView();
    }

    public SelectTimeDialog(Context context,String title, int lastYear){
        super(context, R.style.OpennesDialog);
        this.context=context;
        this.title = title;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_time_education_layout);
        calendar = Calendar.getInstance();
        this.lastYear = lastYear;
        initView();
    }

    public SelectTimeDialog(Context context, String title, int year, int month) {
        super(context, R.style.OpennesDialog);
        this.context = context;
        this.title = title;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_time_education_layout);
        calendar = Calendar.getInstance();
        this.year = year;
        this.month = month;
        initView();
    }

    private void initView(){
        titleView= (TextView) findViewById(R.id.dialog_operate_name);
        titleView.setText(title);
        okBtn = (Button) findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(this);
        Button btnCancel = (Button)findViewById(R.id.cancel_btn);
        btnCancel.setOnClickListener(this);

        monthView = (WheelView) findViewById(R.id.month);
        yearView= (WheelView) findViewById(R.id.year);

        OnWheelChangedListener listener = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(yearView, monthView);
            }
        };

        // month
        int curMonth = calendar.get(Calendar.MONTH);
        // The item index is the month minus one, so Calendar.MONTH (0 for January) can be used
        // directly as the index.
        monthView.setAdapter(new NumericWheelAdapter(1, 12, "00"));
        monthView.setCurrentItem(curMonth);
        monthView.addChangingListener(listener);
        monthView.setCyclic(true);
        monthView.setVisibleItems(3);

        //year
        int curYear = calendar.get(Calendar.YEAR);
        yearView.setAdapter(new NumericWheelAdapter(1900, lastYear));
        yearView.setBackgroundColor(context.getResources().getColor(R.color.tran ));
        // The index is the year's offset from 1900, so 2024 lands on item 124.
        yearView.setCurrentItem(curYear - 1900);
        yearView.addChangingListener(listener);
        yearView.setCyclic(true);
        yearView.setVisibleItems(3);
        updateDays(yearView, monthView);
    }

    void updateDays(WheelView year, WheelView month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + year.getCurrentItem());
        calendar.set(Calendar.MONTH, month.getCurrentItem());
    }
    /**
     * Expects a 1-based month: year 2024, month 3 selects year item 124 and month item 2.
     */
    public void show(int year,int month){
        super.show();
        yearView.setCurrentItem(year-1900);
        monthView.setCurrentItem(month-1);
    }
    /**
     * Reads epoch milliseconds in the default time zone; the zero-based Calendar month is already
     * the wheel index.
     */
    public void show(long timeMini){
        super.show();
        Calendar tcalendar = Calendar.getInstance();
        tcalendar.setTimeInMillis(timeMini);
        yearView.setCurrentItem(tcalendar.get(Calendar.YEAR)-1900);
        monthView.setCurrentItem(tcalendar.get(Calendar.MONTH ));
    }
    /**
     * Preset values from the four-argument constructor win. Otherwise the wheels move to the
     * current year and month each time the dialog is shown.
     */
    @Override
    public void show() {

        super.show();

        Calendar tcalendar = Calendar.getInstance();
        if (year == 0 && month == 0) {
            tcalendar.setTimeInMillis(System.currentTimeMillis());
            yearView.setCurrentItem(tcalendar.get(Calendar.YEAR) - 1900);
            monthView.setCurrentItem(tcalendar.get(Calendar.MONTH));
        } else {
            yearView.setCurrentItem(year - 1900);
            monthView.setCurrentItem(month - 1);
        }

    }

    public interface CallBack{
        public boolean callBack(int pYear,int pMonth) throws ParseException;
    }

    /**
     * Without a callback the OK button does nothing and the dialog stays open.
     */
    public void setCallBack(CallBack cal){
        callBack = cal;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                if (callBack!=null){
                    boolean state = false ;
                    try {
                        // Converts indexes back, so items 124 and 2 become 2024 and 3. A false
                        // result or a ParseException leaves the dialog open so the user can pick
                        // again.
                        state =  callBack.callBack(yearView.getCurrentItem()+1900,monthView.getCurrentItem()+1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (state){
                        dismiss();
                    }

                }
                break;
            // Cancel closes the dialog without calling the callback.
            case R.id.cancel_btn:
                dismiss();
                break;
        }

    }
}
