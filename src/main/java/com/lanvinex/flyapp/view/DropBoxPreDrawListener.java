/*
 * One-shot pre-draw hook that runs once the province list has been measured. It sizes the popup's
 * drawer from the list height and then unregisters itself, so the sizing does not repeat on later
 * frames.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lanvinex.flyapp.util.DensityUtil;
import com.lanvinex.flyapp.util.LogUtil;

class DropBoxPreDrawListener
implements ViewTreeObserver.OnPreDrawListener {
    final Context context;
    final DropBoxSpinner.DropDownPopup dropBox;
    final DropBoxSpinner spinner;

    DropBoxPreDrawListener(DropBoxSpinner.DropDownPopup dropDownPopup, DropBoxSpinner dropBoxSpinner, Context context) {
        this.dropBox = dropDownPopup;
        this.spinner = dropBoxSpinner;
        this.context = context;
    }

    // Sizes the drawer to the measured list height plus 60dp, capped at the popup height.
    public boolean onPreDraw() {
        LinearLayout.LayoutParams layoutParams;
        int listHeight = this.dropBox.provinceList.getMeasuredHeight();
        // position is used as a running height: first the measured list height, then that height
        // plus 60dp converted to pixels.
        this.dropBox.position = listHeight;
        this.dropBox.position = this.dropBox.position + DensityUtil.dip2px(this.context, 60.0f);
        LogUtil.verbose("data", "on pre draw list view height = " + this.dropBox.provinceList.getMeasuredHeight());
        // Example: a 400px list with 60dp converting to 120px gives 520. With popupHeight 480 the
        // drawer gets 480; with popupHeight 600 it gets 520.
        if (this.dropBox.position > this.dropBox.popupHeight) {
            // Only the height is capped.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dropBox.popupHeight);
        } else {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.dropBox.position);
        }
        this.dropBox.drawer.setLayoutParams(layoutParams);
        // Removed on its first run, so later layout changes do not resize the drawer again.
        // Returning true lets the current frame draw.
        this.dropBox.provinceList.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
        return true;
    }
}
