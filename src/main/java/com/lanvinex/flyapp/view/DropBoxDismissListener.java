/*
 * Runs on every dismissal of the popup, whatever closed it, and calls the spinner's setExpandColor
 * with false.
 */
package com.lanvinex.flyapp.view;

import android.widget.PopupWindow;

class DropBoxDismissListener
implements PopupWindow.OnDismissListener {
    final DropBoxSpinner.DropDownPopup dropBox;
    final DropBoxSpinner spinner;

    DropBoxDismissListener(DropBoxSpinner.DropDownPopup dropDownPopup, DropBoxSpinner dropBoxSpinner) {
        this.dropBox = dropDownPopup;
        this.spinner = dropBoxSpinner;
    }

    public void onDismiss() {
        this.spinner.setExpandColor(false);
    }
}
