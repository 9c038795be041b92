/*
 * Converts dp to whole pixels and sums a view's offsets up to the activity's content container.
 */
package com.lanvinex.flyapp.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

/**
 * Utils 工具类，数据单位转换和视图相对位置计算
 */
public class Utils {

    /** 将dp转换为px*/
    public static int dpToPx(float dp, Resources resources){

        float px =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());

        // The cast truncates, so 1.5 dp at a density of 1.5 gives 2.25 px and returns 2.
        return (int) px;
    }

    /**
     * Recursion stops at the view whose id is android.R.id.content, and that view's own top is
     * included in the sum.
     */
    public static int getRelativeTop(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }
    public static int getRelativeLeft(View myView) {
        if (myView.getId() == android.R.id.content)
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }
}
