package com.lanvinex.flyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可放在 ScrollView 中的网格：高度撑开到显示全部条目，由外层 ScrollView 负责滚动。
 */
public class GridViewCompatibleScollView extends GridView {

    public GridViewCompatibleScollView(Context context) {
        super(context);
    }

    public GridViewCompatibleScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewCompatibleScollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest height a MeasureSpec can carry, so every row is measured and laid out.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
