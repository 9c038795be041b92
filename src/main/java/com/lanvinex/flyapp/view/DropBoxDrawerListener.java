/*
 * When the sliding drawer reports that it has closed, this dismisses the drop-down popup as well,
 * so the popup does not stay open around a closed drawer.
 */
package com.lanvinex.flyapp.view;

class DropBoxDrawerListener
implements MultiDirectionSlidingDrawer.OnDrawerCloseListener {
    final DropBoxSpinner.DropDownPopup dropBox;
    final DropBoxSpinner spinner;

    DropBoxDrawerListener(DropBoxSpinner.DropDownPopup dropDownPopup, DropBoxSpinner dropBoxSpinner) {
        this.dropBox = dropDownPopup;
        this.spinner = dropBoxSpinner;
    }

    @Override
    public void onDrawerClosed() {
        this.dropBox.dismiss();
    }
}
