/*
 * Selects the page at the stored tab position in the strip's pager, using ViewPager's default
 * scrolling for setCurrentItem.
 */
package com.lanvinex.flyapp.view;

import android.view.View;

class PagerTabClickListenerAlt
implements View.OnClickListener {
    final int position;
    final PagerSlidingTabStrip tabStrip;

    PagerTabClickListenerAlt(PagerSlidingTabStrip strip, int i) {
        this.tabStrip = strip;
        this.position = i;
    }

    public void onClick(View view) {
       tabStrip.pager.setCurrentItem(this.position);
    }
}
