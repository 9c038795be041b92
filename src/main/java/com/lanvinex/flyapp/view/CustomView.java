/*
 * RelativeLayout whose background follows its enabled state. setEnabled paints enabledColor when
 * enabled and a fixed light gray when disabled, then requests a redraw.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomView extends RelativeLayout {

    static final String appNamespace = "http://schemas.android.com/apk/res-auto";
    static final String androidNamespace = "http://schemas.android.com/apk/res/android";
    final int disabledColor = Color.parseColor("#E2E2E2");
    public boolean pressed = false;
    /**
     * Never assigned in this class, so it stays 0 (fully transparent) unless a subclass or caller
     * in the package sets it.
     */
    int enabledColor;

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setBackgroundColor(enabledColor);
        } else {
            setBackgroundColor(disabledColor);
        }
        invalidate();
    }

}
