/*
 * Records in MyJobFragment.index the position from each onPageScrolled call, the first page
 * currently shown, so index follows the pager while scrolling; selection and scroll-state changes
 * are ignored.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.support.v4.view.ViewPager;

class PagerIndexListener implements ViewPager.OnPageChangeListener {

	final MyJobFragment fragment;

	PagerIndexListener(MyJobFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrolled(int position, float firstOffset, int offsetPixels) {
		fragment.index = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
