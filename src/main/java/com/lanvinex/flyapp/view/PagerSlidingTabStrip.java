package com.lanvinex.flyapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面标签栏：使用 com.astuetz 的 PagerSlidingTabStrip，并记下绑定的 ViewPager。
 * An adapter that implements PageIconProvider shows icons instead of titles, as the library's
 * IconTabProvider does; a tab whose icon is -1 has none and shows its title.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    /**
     * Supplies the icon of each tab.
     */
    public interface PageIconProvider extends com.astuetz.PagerSlidingTabStrip.IconTabProvider {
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

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (pager == null || !(pager.getAdapter() instanceof PageIconProvider)) {
            return;
        }
        PageIconProvider icons = (PageIconProvider) pager.getAdapter();
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (icons.getPageIconResId(i) != -1) {
                continue;
            }
            View icon = tabs.getChildAt(i);
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
            tab.setTextColor(getTextColor());
            tab.setPadding(icon.getPaddingLeft(), 0, icon.getPaddingRight(), 0);
            tab.setBackgroundResource(getTabBackground());
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabs.removeViewAt(i);
            tabs.addView(tab, i, icon.getLayoutParams());
        }
    }
}
