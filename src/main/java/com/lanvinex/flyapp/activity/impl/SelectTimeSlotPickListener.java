/*
 * Checks a year and month chosen in the education date picker and stores the choice as the start
 * or the end of the target activity's time slot. The candidate is first written into startMillis
 * or endMillis so that both checks see it, and both fields are restored if a check fails. The
 * boolean result tells whether the choice was kept.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.picker.EducationDatePickerDialog;

import java.text.ParseException;

class SelectTimeSlotPickListener implements EducationDatePickerDialog.OnEducationDateSelectedListener {
    final SelectTimeSlotActivity target;

    SelectTimeSlotPickListener(SelectTimeSlotActivity target) {
        this.target = target;
    }

    @Override
    public boolean onDateSelected(int year, int month) throws ParseException {
        // The copies saved below let a rejected pick roll back both bounds; if monthFormat rejects
        // the text, parse throws ParseException out of this method.
        long nowTime = target.monthFormat.parse(year + "-" + month).getTime();
        long previousStart = target.startMillis;
        long previousEnd = target.endMillis;
        // pickerType 0 edits the start time, anything else the end time
        if (target.pickerType == 0) {
            target.startMillis = nowTime;
        } else {
            target.endMillis = nowTime;
        }

        if (System.currentTimeMillis() < nowTime) {
            ToastUtil.show(target.context, target.context.getString(R.string.the_time_cannot_big));
            target.startMillis = previousStart;
            target.endMillis = previousEnd;
            return false;
        } else if (target.endMillis < target.startMillis && target.endMillis != 0) {
            ToastUtil.show(target.context, target.context.getString(R.string.bigger_than_time));
            target.startMillis = previousStart;
            target.endMillis = previousEnd;
            return false;
        } else {
            if (target.pickerType == 0) {
                target.startMillis = target.monthFormat.parse(year + "-" + month).getTime();
                // The month is zero-padded for display, so month 3 shows as the year followed by
                // -03, and month 11 as -11.
                target.tvStart.setText(year + (month < 10 ? "-" + "0" : "-") + month);
            } else {
                target.endMillis = target.monthFormat.parse(year + (month < 10 ? "-" + "0" : "-") + month).getTime();
                target.tvEnd.setText(year + (month < 10 ? "-" + "0" : "-") + month);
            }
            return true;
        }
    }
}
