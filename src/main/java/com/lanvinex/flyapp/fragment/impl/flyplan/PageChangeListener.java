/*
 * Copies the pager's scroll position into MyFlyPlanJobFragment.index; page selection and
 * scroll-state changes are ignored.
 */
package com.lanvinex.flyapp.fragment.impl.flyplan;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MyFlyPlanJobFragment fragment;
	
	PageChangeListener(MyFlyPlanJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position,
			float positionOffset, int positionOffsetPixels) {
		// Updated on every scroll step with the first visible page, so during a swipe it can
		// differ from the tab finally selected.
		fragment.index = position;
	}

	@Override
	public void onPageSelected(int position) {
	}
}
