// Stand-in for TUIKit's PopupList: a row of text items in a popup above a view; a tap hands the
// item's index to the listener and closes the popup.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

public class PopupList {
    public Context context;
    public PopupWindow popupWindow;
    public int normalBackgroundColor = 0xCC000000;
    public int pressedBackgroundColor = 0xE0000000;
    public int normalTextColor = Color.WHITE;
    public int pressedTextColor = Color.WHITE;
    public int dividerColor = 0x9AFFFFFF;
    public int dividerHeight = 0;
    public float textSize = 12;

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }

    public PopupList(Context context) {
        this.context = context;
    }

    public void setNormalBackgroundColor(int color) {
        normalBackgroundColor = color;
    }

    public void setPressedBackgroundColor(int color) {
        pressedBackgroundColor = color;
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /**
     * The height of the dividers between items, in px; 0 makes them as high as the items.
     */
    public void setDividerHeight(int height) {
        dividerHeight = height;
    }

    /**
     * In sp.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    /**
     * Shown only when the listener's showPopupList agrees.
     */
    public void show(final View anchor, List<String> items, final PopupListListener listener) {
        if (anchor == null || items == null || items.isEmpty()) {
            return;
        }
        if (listener != null && !listener.showPopupList(anchor, anchor, 0)) {
            return;
        }
        hidePopupListWindow();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(normalBackgroundColor);
        int padding = ScreenUtil.dip2px(10);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                row.addView(divider, new LinearLayout.LayoutParams(1, dividerHeight > 0 ? dividerHeight : ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            item.setTextColor(normalTextColor);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedBackgroundColor));
            background.addState(new int[]{}, new ColorDrawable(normalBackgroundColor));
            item.setBackground(background);
            final int position = i;
            item.setOnClickListener(v -> {
                hidePopupListWindow();
                if (listener != null) {
                    listener.onPopupListClick(anchor, 0, position);
                }
            });
            row.addView(item);
        }
        popupWindow = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - row.getMeasuredHeight());
    }

    public void hidePopupListWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
