package com.lanvinex.flyapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 页面标签栏：使用 com.astuetz 的 PagerSlidingTabStrip，并记下绑定的 ViewPager。
 * The app's adapters give every tab the icon -1, none, so each tab shows its page title.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    /**
     * Supplies the icon of each tab.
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
