// Stand-in for TUIKit's TitleBarLayout: a title bar with a back button on the left, the title and
// a smaller line under it in the middle, and a right group holding an icon button.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    public TextView leftTitle;
    public TextView middleTitle;
    public TextView tipTitle;
    public LinearLayout rightGroup;
    public ImageView rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        init();
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init() {
        Context context = getContext();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ScreenUtil.dip2px(45));
        setBackgroundColor(Color.WHITE);

        leftTitle = new TextView(context);
        leftTitle.setText("返回");
        leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTitle.setPadding(ScreenUtil.dip2px(12), 0, ScreenUtil.dip2px(12), 0);
        leftTitle.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        middle.setGravity(Gravity.CENTER);
        middleTitle = new TextView(context);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleTitle.setTextColor(Color.BLACK);
        middleTitle.setSingleLine(true);
        middleTitle.setEllipsize(TextUtils.TruncateAt.END);
        tipTitle = new TextView(context);
        tipTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tipTitle.setTextColor(Color.GRAY);
        tipTitle.setSingleLine(true);
        tipTitle.setEllipsize(TextUtils.TruncateAt.END);
        tipTitle.setVisibility(GONE);
        middle.addView(middleTitle);
        middle.addView(tipTitle);
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER);
        rightIcon = new ImageView(context);
        int padding = ScreenUtil.dip2px(12);
        rightIcon.setPadding(padding, padding, padding, padding);
        rightGroup.addView(rightIcon);
        addView(rightGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * An empty tip hides the line under the title.
     */
    @Override
    public void setTitle(String title, POSITION position) {
        if (position == POSITION.TIP) {
            tipTitle.setText(title);
            tipTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        } else {
            middleTitle.setText(title);
        }
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        leftTitle.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }

    @Override
    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    @Override
    public LinearLayout getRightGroup() {
        return rightGroup;
    }
}
