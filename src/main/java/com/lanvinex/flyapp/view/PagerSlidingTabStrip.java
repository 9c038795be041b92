package com.lanvinex.flyapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 页面标签栏：使用 com.astuetz 的 PagerSlidingTabStrip，并记下绑定的 ViewPager。
 * The tabs show the adapter's page titles.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    /**
     * Supplies the icon of each tab (-1: none). The tabs keep their titles, so a tab with no icon
     * still shows its word.
     */
    public interface PageIconProvider {
        int getPageIconResId(int position);
    }

    ViewPager pager;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        super.setViewPager(pager);
    }
}
