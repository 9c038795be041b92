/*
 * Dismisses the drop-down popup on any click of the view it is attached to. The clicked view
 * itself is not examined.
 */
package com.lanvinex.flyapp.view;

import android.view.View;

class DropBoxClickListener
implements View.OnClickListener {
    final DropBoxSpinner.DropDownPopup dropBox;
    final DropBoxSpinner spinner;

    DropBoxClickListener(DropBoxSpinner.DropDownPopup dropDownPopup, DropBoxSpinner dropBoxSpinner) {
        this.dropBox = dropDownPopup;
        this.spinner = dropBoxSpinner;
    }

    public void onClick(View view) {
        this.dropBox.dismiss();
    }
}
