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
        DropBoxSpinner.DropDownPopup popup = this.dropBox;
        DropBoxSpinner.DropDownPopup measuredPopup = this.dropBox;
        int listHeight = measuredPopup.provinceList.getMeasuredHeight();
        // position temporarily holds the computed height. Example: a 300 px list plus 60dp at
        // density 2 (120 px) gives 420, capped at popupHeight.
        popup.position = listHeight;
        DropBoxSpinner.DropDownPopup paddedPopup = this.dropBox;
        paddedPopup.position = paddedPopup.position + DensityUtil.dip2px(this.context, 60.0f);
        StringBuilder stringBuilder = new StringBuilder().append("on pre draw list view height = ");
        int measuredHeight = this.dropBox.provinceList.getMeasuredHeight();
        LogUtil.verbose("data", stringBuilder.append(measuredHeight).toString());
        if (this.dropBox.position > this.dropBox.popupHeight) {
            int maxHeight = this.dropBox.popupHeight;
            // Only the height is capped.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, maxHeight);
        } else {
            int contentHeight = this.dropBox.position;
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, contentHeight);
        }
        this.dropBox.drawer.setLayoutParams(layoutParams);
        // The listener is removed after the first pass, so the height is set once. Returning true
        // lets this frame draw.
        this.dropBox.provinceList.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
        return true;
    }
}
