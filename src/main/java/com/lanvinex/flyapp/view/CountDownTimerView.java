/*
 * Shows a countdown as six single-digit TextViews (tens and units for hours, minutes and seconds)
 * and counts it down once per second. setTime validates the time and writes the digits. startTimer
 * schedules a repeating task on a java.util.Timer. tick decrements the displayed digits with
 * borrow, and the views' text is the only stored count. When every digit wraps, the
 * OnTimeUpListener is told and the timer is stopped.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

import java.util.Timer;

public class CountDownTimerView extends LinearLayout {
    private int hourTens;
    private int hourUnits;
    private int minTens;
    private int minUnits;
    private int secTens;
    private int secUnits;
    private Context context;
    private OnTimeUpListener timeUpListener;
    private Timer timer;
    Handler handler = new CountDownHandler(this);

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View countDownView = mInflater.inflate(R.layout.count_down_time_layout, this);
        hourTensView = (TextView) countDownView.findViewById(R.id.tv_hour_decade);
        hourUnitsView = (TextView) countDownView.findViewById(R.id.tv_hour_unit);
        minTensView = (TextView) countDownView.findViewById(R.id.tv_min_decade);
        minUnitsView = (TextView) countDownView.findViewById(R.id.tv_min_unit);
        secTensView = (TextView) countDownView.findViewById(R.id.tv_sec_decade);
        secUnitsView = (TextView) countDownView.findViewById(R.id.tv_sec_unit);

    }

    public void setListener(OnTimeUpListener timeUpListener) {
        this.timeUpListener = timeUpListener;
    }

    /**
     * Ignored while a timer is running; otherwise the task first runs at once and then every 1000
     * ms.
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new CountDownTimerTask(this), 0, 1000);
        }

    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot schedule again, so the field is cleared to let startTimer
            // create a fresh one.
            timer = null;
        }
    }

    public void setTime(int hour, int min, int sec) {
        // Every part must be 0 to 59, hours included; for example, 7, 5, 30 splits into the digits
        // 0 7, 0 5, 3 0.
        if (hour >= 60 || min >= 60 || sec >= 60 || hour < 0 || min < 0 || sec < 0) {
            throw new RuntimeException("Time format is error,please check out your code");
        }
        hourTens = hour / 10;
        hourUnits = hour - hourTens * 10;

        minTens = min / 10;
        minUnits = min - minTens * 10;

        secTens = sec / 10;
        secUnits = sec - secTens * 10;

        hourTensView.setText("" + hourTens);
        hourUnitsView.setText("" + hourUnits);
        minTensView.setText("" + minTens);
        minUnitsView.setText("" + minUnits);
        secTensView.setText("" + secTens);
        secUnitsView.setText("" + secUnits);
    }

    /**
     * Short-circuit && makes this a borrow chain: a digit is decremented only when the one below
     * it wrapped, so 00:01:00 becomes 00:00:59 after one tick. The listener fires only on the tick
     * after 00:00:00, when all six digits wrap and the display reads 59:59:59.
     */
    final void tick() {
        if (decrementUnitsDigit(secUnitsView)
                && decrementTensDigit(secTensView)
                && decrementUnitsDigit(minUnitsView)
                && decrementTensDigit(minTensView)
                && decrementUnitsDigit(hourUnitsView)
                && decrementTensDigit(hourTensView)) {
            // Calls the listener given to setListener, so it must be set before the count runs
            // out.
            timeUpListener.onTimeUp();
            stopTimer();
        }

    }


    /**
     * Tens digits run from 5 down to 0, so a borrow wraps them to 5, and returning true signals
     * that borrow to the next digit. Also used for the hour tens.
     */
    private boolean decrementTensDigit(TextView tv) {

        // Reads the current value back from the view, so the text must be a plain integer such as
        // setTime writes.
        int currentDigit = Integer.valueOf(tv.getText().toString());
        currentDigit--;
        if (currentDigit < 0) {
            currentDigit = 5;
            tv.setText(currentDigit + "");
            return true;
        } else {
            tv.setText(currentDigit + "");
            return false;
        }
    }

    /**
     * Units digits wrap from 0 to 9 and report the borrow the same way.
     */
    private boolean decrementUnitsDigit(TextView tv) {
        int currentDigit = Integer.valueOf(tv.getText().toString());
        currentDigit--;
        if (currentDigit < 0) {
            currentDigit = 9;
            tv.setText(currentDigit + "");
            return true;
        } else {
            tv.setText(currentDigit + "");
            return false;
        }
    }

    private TextView hourUnitsView;
    private TextView hourTensView;
    private TextView minUnitsView;
    private TextView minTensView;
    private TextView secUnitsView;
    private TextView secTensView;

    public interface OnTimeUpListener {
        void onTimeUp();
    }
}
