// Stand-in for TUIKit's NoticeLayout: a notice strip above the message list, with a text and a
// small button on its right. It stays hidden until alwaysShow(true).
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class NoticeLayout extends LinearLayout {
    public TextView content;
    public TextView contentExtra;
    public boolean alwaysShow;

    public NoticeLayout(Context context) {
        super(context);
        init();
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#FFF7E6"));
        int padding = ScreenUtil.dip2px(10);
        setPadding(padding, padding / 2, padding, padding / 2);
        content = new TextView(getContext());
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        content.setTextColor(Color.parseColor("#FF9000"));
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        contentExtra = new TextView(getContext());
        contentExtra.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentExtra.setTextColor(Color.WHITE);
        addView(contentExtra, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public TextView getContent() {
        return content;
    }

    public TextView getContentExtra() {
        return contentExtra;
    }

    /**
     * true shows the strip; false lets it be hidden again.
     */
    public void alwaysShow(boolean show) {
        alwaysShow = show;
        if (show) {
            setVisibility(VISIBLE);
        }
    }
}
