/*
 * Wheel change listener for the year-month dialog. On every change of a wheel it is attached to,
 * it calls the dialog's syncDate with both wheels, whatever wheel or values changed.
 */
package com.lanvinex.flyapp.view.picker;

import com.lanvinex.flyapp.view.wheel.OnWheelChangedListener;
import com.lanvinex.flyapp.view.wheel.WheelView;

class EducationScrollListener implements OnWheelChangedListener{

    final EducationDatePickerDialog dialog;

    EducationScrollListener(EducationDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        dialog.syncDate(dialog.yearWheel, dialog.monthWheel);
    }
}
