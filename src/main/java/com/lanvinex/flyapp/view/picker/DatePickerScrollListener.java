/*
 * Wheel change listener for the date dialog. On any change of a wheel it is attached to, it has
 * the dialog rebuild the day wheel, whatever wheel or values changed.
 */
package com.lanvinex.flyapp.view.picker;

import com.lanvinex.flyapp.view.wheel.OnWheelChangedListener;
import com.lanvinex.flyapp.view.wheel.WheelView;

class DatePickerScrollListener implements OnWheelChangedListener {

	final DatePickerDialog dialog;

	DatePickerScrollListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		dialog.updateDays(dialog.yearWheel, dialog.monthWheel, dialog.dayWheel);
	}
}
