/*
 * Writes the date picked in the dialog into the edit-info fragment's birthday text view and
 * returns true to mark the selection as handled.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.view.picker.DatePickerDialog;

class BirthdayPickerListener implements DatePickerDialog.OnDateSelectedListener {
    final EditIndividualInfoFragment fragment;

    BirthdayPickerListener(EditIndividualInfoFragment loadingFragment) {
        this.fragment = loadingFragment;
    }

    @Override
    public boolean onDateSelected(int year, int month, int day) {
        // The parts are joined without padding, so year 1990, month 3, day 7 shows "1990-3-7".
        fragment.birTv.setText(year + "-" + month + "-" + day);
        return true;
    }
}
